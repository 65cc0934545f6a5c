/*
 * Supplies the module's view to the component and throws a NullPointerException on get() when the
 * module holds a null view; the check runs on each call, not when the factory is created.
 */
package com.zenmevex.passenger.module.detail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class SpecialDetailViewFactory implements Factory<SpecialDetailView> {
    private final SpecialDetailModule module;

    public SpecialDetailViewFactory(SpecialDetailModule module) {
        this.module = module;
    }

    @Override
    public SpecialDetailView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpecialDetailView> create(SpecialDetailModule module) {
        return new SpecialDetailViewFactory(module);
    }
}
