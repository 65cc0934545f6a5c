/*
 * Turns SpecialModule.provideView into a provider, so the graph receives the fragment the module
 * was built with.
 */
package com.zenmevex.passenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialModule_ProvideViewFactory implements Factory<SpecialHomeView> {
  private final SpecialModule module;

  public SpecialModule_ProvideViewFactory(SpecialModule module) {
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SpecialHomeView get() {
    // A null view from the module throws here rather than reaching the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialHomeView> create(SpecialModule module) {
    return new SpecialModule_ProvideViewFactory(module);
  }
}
