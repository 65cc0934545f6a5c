/*
 * Supplies the CarpoolDetailView held by a CarpoolDetailModule by reading module.getView() on each
 * get.
 */
package com.zenmevex.passenger.module.detail.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolDetailModule_ProvideViewFactory implements Factory<CarpoolDetailView> {
  private final CarpoolDetailModule module;

  public CarpoolDetailModule_ProvideViewFactory(CarpoolDetailModule module) {
    this.module = module;
  }

  public static Factory<CarpoolDetailView> create(CarpoolDetailModule module) {
    return new CarpoolDetailModule_ProvideViewFactory(module);
  }

  @Override
  public CarpoolDetailView get() {
    // A null view fails here with a NullPointerException carrying this message, so it never
    // reaches the presenter.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
