/*
 * Supplies the GoodsHomeView held by a GoodsHomeModule, reading the module on every get. If the
 * module holds null, get throws NullPointerException instead of returning it.
 */
package com.zenmevex.passenger.module.home.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsHomeModule_ProvideViewFactory implements Factory<GoodsHomeView> {
  private final GoodsHomeModule module;

  public GoodsHomeModule_ProvideViewFactory(GoodsHomeModule module) {
    this.module = module;
  }

  public static Factory<GoodsHomeView> create(GoodsHomeModule module) {
    return new GoodsHomeModule_ProvideViewFactory(module);
  }

  @Override
  public GoodsHomeView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
