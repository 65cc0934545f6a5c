/*
 * Passes the module's view to the presenter factory, asking the module again on every get.
 */
package com.zenmevex.passenger.module.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideViewFactory implements Factory<SelectCityView> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideViewFactory(SelectCityModule module) {
    this.module = module;
  }

  public static Factory<SelectCityView> create(SelectCityModule module) {
    return new SelectCityModule_ProvideViewFactory(module);
  }

  @Override
  public SelectCityView get() {
    // A null view from the module fails here with this message before it can reach a presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
