/*
 * Supplies the CustomView stored in CustomViewModule to its consumer, here
 * CustomPresenter_Factory.
 */
package com.zenmevex.passenger.module.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomViewModule_ProvideViewFactory implements Factory<CustomView> {
    private final CustomViewModule module;

    public CustomViewModule_ProvideViewFactory(CustomViewModule module){
        this.module = module;
    }

    public static Factory<CustomView> create(CustomViewModule module){
        return new CustomViewModule_ProvideViewFactory(module);
    }

    @Override
    public CustomView get() {
        // The module keeps whatever it was constructed with, so a module built with a null view
        // makes this get throw.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
