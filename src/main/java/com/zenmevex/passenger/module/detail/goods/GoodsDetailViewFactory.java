package com.zenmevex.passenger.module.detail.goods;

import c.b.b_2;
import c.b.d_2;

public final class GoodsDetailViewFactory implements b_2<GoodsDetailView> {
  private final GoodsDetailModule module;

  public GoodsDetailViewFactory(GoodsDetailModule module) {
    this.module = module;
  }

  public static b_2<GoodsDetailView> create(GoodsDetailModule module) {
    return new GoodsDetailViewFactory(module);
  }

  @Override
  public GoodsDetailView get() {
    return d_2.b(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
