/*
 * Supplies the TaxiDetailView from a TaxiDetailModule as a provider for the graph.
 */
package com.zenmevex.passenger.module.detail.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiDetailViewProvider implements Factory<TaxiDetailView> {
  private final TaxiDetailModule module;

  public TaxiDetailViewProvider(TaxiDetailModule module) {
    this.module = module;
  }

  public static Factory<TaxiDetailView> create(TaxiDetailModule module) {
    return new TaxiDetailViewProvider(module);
  }

  @Override
  public TaxiDetailView get() {
    // The module is read on each get(), so a null view surfaces as a NullPointerException only
    // when it is requested.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
