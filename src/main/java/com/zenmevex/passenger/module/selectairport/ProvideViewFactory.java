package com.zenmevex.passenger.module.selectairport;

import c.b.b_2;
import c.b.d_2;

public final class ProvideViewFactory implements b_2<SelectAirportView> {
  private final SelectAirportModule module;

  public ProvideViewFactory(SelectAirportModule module) {
    this.module = module;
  }

  public static b_2<SelectAirportView> create(SelectAirportModule module) {
    return new ProvideViewFactory(module);
  }

  @Override
  public SelectAirportView get() {
    return d_2.b(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
