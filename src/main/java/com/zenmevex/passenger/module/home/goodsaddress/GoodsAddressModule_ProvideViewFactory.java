/*
 * Supplies the module's view to the graph on each get, always the same instance the module was
 * built with.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsAddressModule_ProvideViewFactory implements Factory<GoodsAddressView> {
  private final GoodsAddressModule module;

  public GoodsAddressModule_ProvideViewFactory(GoodsAddressModule module) {
    this.module = module;
  }

  @Override
  public GoodsAddressView get() {
    // The module's view is passed through Preconditions.checkNotNull together with a message forbidding null results.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsAddressView> create(GoodsAddressModule module) {
    return new GoodsAddressModule_ProvideViewFactory(module);
  }
}
