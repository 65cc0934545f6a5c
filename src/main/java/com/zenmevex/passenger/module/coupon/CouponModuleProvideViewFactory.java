package com.zenmevex.passenger.module.coupon;

import c.b.b_2;
import c.b.d_2;

public final class CouponModuleProvideViewFactory implements b_2<CouponView> {
  private final CouponModule module;

  public CouponModuleProvideViewFactory(CouponModule module) {
    this.module = module;
  }

  public static b_2<CouponView> create(CouponModule module) {
    return new CouponModuleProvideViewFactory(module);
  }

  @Override
  public CouponView get() {
    return d_2.b(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
