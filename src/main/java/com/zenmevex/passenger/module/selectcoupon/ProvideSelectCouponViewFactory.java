/*
 * Supplies the screen's view to the dependency graph by reading it from a SelectCouponModule.
 */
package com.zenmevex.passenger.module.selectcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSelectCouponViewFactory implements Factory<SelectCouponView> {
  private final SelectCouponModule module;

  public ProvideSelectCouponViewFactory(SelectCouponModule module) {
    this.module = module;
  }

  public static Factory<SelectCouponView> create(SelectCouponModule module) {
    return new ProvideSelectCouponViewFactory(module);
  }

  @Override
  public SelectCouponView get() {
    // Returns whatever view the module was constructed with; a null view fails here with
    // NullPointerException rather than later in the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
