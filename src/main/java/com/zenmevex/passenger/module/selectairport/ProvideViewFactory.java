/*
 * Supplies the SelectAirportView held by SelectAirportModule, returning the module's same instance
 * on every get.
 */
package com.zenmevex.passenger.module.selectairport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<SelectAirportView> {
  private final SelectAirportModule module;

  public ProvideViewFactory(SelectAirportModule module) {
    this.module = module;
  }

  public static Factory<SelectAirportView> create(SelectAirportModule module) {
    return new ProvideViewFactory(module);
  }

  @Override
  public SelectAirportView get() {
    // A null view from the module throws NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
