package com.zenmevex.passenger.module.selectcoupon;

import c.b.b_2;
import c.b.d_2;

public final class ProvideSelectCouponViewFactory implements b_2<SelectCouponView> {
  private final SelectCouponModule module;

  public ProvideSelectCouponViewFactory(SelectCouponModule module) {
    this.module = module;
  }

  public static b_2<SelectCouponView> create(SelectCouponModule module) {
    return new ProvideSelectCouponViewFactory(module);
  }

  @Override
  public SelectCouponView get() {
    return d_2.b(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
