/*
 * Supplies the CancelView held by the module and fails fast if that view is null.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelViewModule_ProvideViewFactory implements Factory<CancelView> {

    private final CancelViewModule module;

    public CancelViewModule_ProvideViewFactory(CancelViewModule module) {
        this.module = module;
    }

    public static Factory<CancelView> create(CancelViewModule module) {
        return new CancelViewModule_ProvideViewFactory(module);
    }


    @Override
    public CancelView get() {
        // A module built with a null view fails here, when the presenter is first created, and not
        // when the module is constructed.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
