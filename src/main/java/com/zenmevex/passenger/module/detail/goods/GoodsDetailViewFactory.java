/*
 * Supplies the view stored in a GoodsDetailModule as a Dagger Factory.
 */
package com.zenmevex.passenger.module.detail.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class GoodsDetailViewFactory implements Factory<GoodsDetailView> {
  private final GoodsDetailModule module;

  public GoodsDetailViewFactory(GoodsDetailModule module) {
    this.module = module;
  }

  public static Factory<GoodsDetailView> create(GoodsDetailModule module) {
    return new GoodsDetailViewFactory(module);
  }

  /**
   * Reads the module on every call. A null view throws NullPointerException here, not when the
   * module was constructed.
   */
  @Override
  public GoodsDetailView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
