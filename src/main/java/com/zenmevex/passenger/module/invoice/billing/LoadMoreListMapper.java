/*
 * Same cast-and-return as RefreshListMapper, used by BillingPresenter.loadMore; a non-List
 * argument makes a throw ClassCastException.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.data.entity.BillingEntity;

import java.util.List;

import rx.functions.Func1;

// Hands the page's list on unchanged so its entries are emitted one by one.
public final class LoadMoreListMapper implements Func1<List<BillingEntity>, List<BillingEntity>> {
    public static final LoadMoreListMapper INSTANCE = new LoadMoreListMapper();

    private LoadMoreListMapper() {
    }

    @Override
    public final List<BillingEntity> call(List<BillingEntity> obj) {
        List<BillingEntity> it = obj;
        return it;
    }
}
