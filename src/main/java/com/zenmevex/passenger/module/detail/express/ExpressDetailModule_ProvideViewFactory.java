/*
 * Supplies the module's ExpressDetailView. get() reads module.getView() on every call and throws
 * NullPointerException if the module holds null, so a view must be passed to the module.
 */
package com.zenmevex.passenger.module.detail.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressDetailModule_ProvideViewFactory implements Factory<ExpressDetailView> {
  private final ExpressDetailModule module;

  public ExpressDetailModule_ProvideViewFactory(ExpressDetailModule module) {
    this.module = module;
  }

  public static Factory<ExpressDetailView> create(ExpressDetailModule module) {
    return new ExpressDetailModule_ProvideViewFactory(module);
  }

  @Override
  public ExpressDetailView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
