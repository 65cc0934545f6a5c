/*
 * Supplies the ExpressView by asking the module on each get() and throwing if the module returns
 * null, as it would when built with a null view.
 */
package com.zenmevex.passenger.module.home.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressModuleViewFactory implements Factory<ExpressView> {

    private final ExpressModule module;

    public ExpressModuleViewFactory(ExpressModule module) {
        this.module = module;
    }

    public static Factory<ExpressView> create(ExpressModule module) {
        return new ExpressModuleViewFactory(module);
    }

    @Override
    public ExpressView get() {
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
