/*
 * Singleton that BillingPresenter.refresh hands to the billing request chain; its method a casts
 * the argument to List and returns that same object.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.data.entity.BillingEntity;

import java.util.List;

import rx.functions.Func1;

// Hands the page's list on unchanged so its entries are emitted one by one.
public final class RefreshListMapper implements Func1<List<BillingEntity>, List<BillingEntity>> {
    public static final RefreshListMapper INSTANCE = new RefreshListMapper();

    private RefreshListMapper() {
    }

    @Override
    public final List<BillingEntity> call(List<BillingEntity> obj) {
        List<BillingEntity> it = obj;
        return it;
    }
}
