package com.zenmevex.passenger.module.carpool.selectline;

import c.b.b_2;
import c.b.d_2;

public final class SelectLineModuleProvideViewFactory implements b_2<SelectLineView> {
  private final SelectLineModule module;

  public SelectLineModuleProvideViewFactory(SelectLineModule module) {
    this.module = module;
  }

  public static b_2<SelectLineView> create(SelectLineModule module) {
    return new SelectLineModuleProvideViewFactory(module);
  }

  @Override
  public SelectLineView get() {
    return d_2.b(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
