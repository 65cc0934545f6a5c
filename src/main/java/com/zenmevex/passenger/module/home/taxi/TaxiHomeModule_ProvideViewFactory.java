/*
 * Dagger factory for TaxiHomeView that asks the module again on every get call.
 */
package com.zenmevex.passenger.module.home.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiHomeModule_ProvideViewFactory implements Factory<TaxiHomeView> {
  private final TaxiHomeModule module;

  public TaxiHomeModule_ProvideViewFactory(TaxiHomeModule module) {
    this.module = module;
  }

  @Override
  public TaxiHomeView get() {
    // A null from provideView throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiHomeView> create(TaxiHomeModule module) {
    return new TaxiHomeModule_ProvideViewFactory(module);
  }
}
