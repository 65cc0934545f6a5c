package com.zenmevex.passenger.module.costdetail;

import c.b.b_2;
import c.b.d_2;

public final class CostDetailModuleProvideViewFactory implements b_2<CostDetailView> {
  private final CostDetailModule module;

  public CostDetailModuleProvideViewFactory(CostDetailModule module) {
    this.module = module;
  }

  public static b_2<CostDetailView> create(CostDetailModule module) {
    return new CostDetailModuleProvideViewFactory(module);
  }

  @Override
  public CostDetailView get() {
    return d_2.b(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
