/*
 * Turns CouponModule.provideView into a Factory, so the view can be passed around as a provider.
 */
package com.zenmevex.passenger.module.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModuleProvideViewFactory implements Factory<CouponView> {
  private final CouponModule module;

  public CouponModuleProvideViewFactory(CouponModule module) {
    this.module = module;
  }

  public static Factory<CouponView> create(CouponModule module) {
    return new CouponModuleProvideViewFactory(module);
  }

  /**
   * Asks the module on every call and throws NullPointerException with this message if the module
   * holds a null view.
   */
  @Override
  public CouponView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
