/*
 * Supplies the view held by a RechargeViewModule and returns the same instance on every get(); if
 * the module holds null, checkNotNull throws a NullPointerException with the message shown.
 */
package com.zenmevex.passenger.module.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeViewModule_ProvideViewFactory implements Factory<RechargeView> {
    private final RechargeViewModule module;

    public RechargeViewModule_ProvideViewFactory(RechargeViewModule module) {
        this.module = module;
    }

    public static Factory<RechargeView> create(RechargeViewModule module) {
        return new RechargeViewModule_ProvideViewFactory(module);
    }

    @Override
    public RechargeView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
