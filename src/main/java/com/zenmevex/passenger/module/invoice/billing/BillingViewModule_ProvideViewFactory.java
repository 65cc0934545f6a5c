/*
 * Supplies the BillingView held by a BillingViewModule. get reads getView each time and passes it,
 * with the non-null message, through dagger.internal.Preconditions.b before returning it.
 */
package com.zenmevex.passenger.module.invoice.billing;

import dagger.internal.Factory;

public final class BillingViewModule_ProvideViewFactory implements Factory<BillingView> {
    private final BillingViewModule module;

    public BillingViewModule_ProvideViewFactory(BillingViewModule module) {
        this.module = module;
    }

    public static Factory<BillingView> create(BillingViewModule module) {
        return new BillingViewModule_ProvideViewFactory(module);
    }

    @Override
    public BillingView get() {
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
