package com.zenmevex.passenger.module.detail.special;

import c.b.b_2;
import c.b.d_2;

public final class SpecialDetailViewFactory implements b_2<SpecialDetailView> {
    private final SpecialDetailModule module;

    public SpecialDetailViewFactory(SpecialDetailModule module) {
        this.module = module;
    }

    @Override
    public SpecialDetailView get() {
        return d_2.b(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<SpecialDetailView> create(SpecialDetailModule module) {
        return new SpecialDetailViewFactory(module);
    }
}
