/*
 * Supplies the CostDetailView held by a CostDetailModule. Each get returns the module's view, and
 * throws a NullPointerException with the given message when that view is null.
 */
package com.zenmevex.passenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CostDetailModuleProvideViewFactory implements Factory<CostDetailView> {
  private final CostDetailModule module;

  public CostDetailModuleProvideViewFactory(CostDetailModule module) {
    this.module = module;
  }

  public static Factory<CostDetailView> create(CostDetailModule module) {
    return new CostDetailModuleProvideViewFactory(module);
  }

  @Override
  public CostDetailView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
