/*
 * Adapts SecurityModule to a Factory: every get returns the same view the module was built with.
 * It throws NullPointerException with the given message if that view is null.
 */
package com.zenmevex.passenger.module.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_ProvideViewFactory
        implements Factory<SecurityView> {
    private final SecurityModule module;

    public SecurityModule_ProvideViewFactory(SecurityModule module) {
        this.module = module;
    }

    public static Factory<SecurityView> create(SecurityModule module) {
        return new SecurityModule_ProvideViewFactory(module);
    }

    @Override
    public SecurityView get() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
