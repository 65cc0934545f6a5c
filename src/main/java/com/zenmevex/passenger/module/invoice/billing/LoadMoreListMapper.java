/*
 * Same cast-and-return as RefreshListMapper, used by BillingPresenter.loadMore; a non-List
 * argument makes a throw ClassCastException.
 */
package com.zenmevex.passenger.module.invoice.billing;

import java.util.List;

import h.l.d_2;

// Hands the page's list on unchanged so its entries are emitted one by one.
public final class LoadMoreListMapper implements d_2 {
    public static final LoadMoreListMapper INSTANCE = new LoadMoreListMapper();

    private LoadMoreListMapper() {
    }

    @Override
    public final Object a(Object obj) {
        List it = (List) obj;
        return it;
    }
}
