/*
 * Supplies the module's view to the graph on each get, always the same instance the module was
 * built with.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import c.b.b_2;
import c.b.d_2;

public final class GoodsAddressModule_ProvideViewFactory implements b_2<GoodsAddressView> {
  private final GoodsAddressModule module;

  public GoodsAddressModule_ProvideViewFactory(GoodsAddressModule module) {
    this.module = module;
  }

  @Override
  public GoodsAddressView get() {
    // The module's view is passed through d_2.b together with a message forbidding null results.
    return d_2.b(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<GoodsAddressView> create(GoodsAddressModule module) {
    return new GoodsAddressModule_ProvideViewFactory(module);
  }
}
