/*
 * Dagger factory for CarpoolView that calls the module's provideView on every get and rejects a
 * null result, because the provider method is not marked @Nullable.
 */
package com.zenmevex.passenger.module.home.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolViewModule_ProvideViewFactory implements Factory<CarpoolView> {
  private final CarpoolViewModule module;

  public CarpoolViewModule_ProvideViewFactory(CarpoolViewModule module) {
    this.module = module;
  }

  @Override
  public CarpoolView get() {
    // The module returns the view it was built with, so every get yields that same instance.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolView> create(CarpoolViewModule module) {
    return new CarpoolViewModule_ProvideViewFactory(module);
  }
}
