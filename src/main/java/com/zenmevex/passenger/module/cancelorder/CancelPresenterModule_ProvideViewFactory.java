/*
 * Provider returning the module's view on each get; a null view fails with a NullPointerException
 * carrying the message below instead of reaching the presenter.
 */
package com.zenmevex.passenger.module.cancelorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelPresenterModule_ProvideViewFactory implements Factory<CancelView> {
    private final CancelPresenterModule module;

    public CancelPresenterModule_ProvideViewFactory(CancelPresenterModule module) {
        this.module = module;
    }

    @Override
    public CancelView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CancelView> create(CancelPresenterModule module) {
        return new CancelPresenterModule_ProvideViewFactory(module);
    }

}
