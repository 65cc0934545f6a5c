/*
 * Singleton that BillingPresenter.refresh hands to the billing request chain; its method a casts
 * the argument to List and returns that same object.
 */
package com.zenmevex.passenger.module.invoice.billing;

import java.util.List;

import h.l.d_2;

// Hands the page's list on unchanged so its entries are emitted one by one.
public final class RefreshListMapper implements d_2 {
    public static final RefreshListMapper INSTANCE = new RefreshListMapper();

    private RefreshListMapper() {
    }

    @Override
    public final Object a(Object obj) {
        List it = (List) obj;
        return it;
    }
}
