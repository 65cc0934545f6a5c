/*
 * Supplies the SelectLineView held by a SelectLineModule. Each get returns the module's view, and
 * throws a NullPointerException with the given message when that view is null.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLineModuleProvideViewFactory implements Factory<SelectLineView> {
  private final SelectLineModule module;

  public SelectLineModuleProvideViewFactory(SelectLineModule module) {
    this.module = module;
  }

  public static Factory<SelectLineView> create(SelectLineModule module) {
    return new SelectLineModuleProvideViewFactory(module);
  }

  @Override
  public SelectLineView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
