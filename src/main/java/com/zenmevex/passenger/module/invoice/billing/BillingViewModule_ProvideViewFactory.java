/*
 * Supplies the BillingView held by a BillingViewModule. get reads getView each time and passes it,
 * with the non-null message, through c.b.d_2.b before returning it.
 */
package com.zenmevex.passenger.module.invoice.billing;

import c.b.b_2;

public final class BillingViewModule_ProvideViewFactory implements b_2<BillingView> {
    private final BillingViewModule module;

    public BillingViewModule_ProvideViewFactory(BillingViewModule module) {
        this.module = module;
    }

    public static b_2<BillingView> create(BillingViewModule module) {
        return new BillingViewModule_ProvideViewFactory(module);
    }

    @Override
    public BillingView get() {
        return c.b.d_2.b(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
