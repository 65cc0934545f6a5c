/*
 * Adapts DetailsModule.provideView to the Factory interface, so the component can pass the view to
 * DetailsPresenter_Factory.
 */
package com.zenmevex.passenger.module.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsModule_ProvideViewFactory implements Factory<DetailsView> {
  private final DetailsModule module;

  public DetailsModule_ProvideViewFactory(DetailsModule module) {
    this.module = module;
  }

  public static Factory<DetailsView> create(DetailsModule module) {
    return new DetailsModule_ProvideViewFactory(module);
  }

  @Override
  public DetailsView get() {
    // The module is asked on every get(); a null view throws NullPointerException with this
    // message.
    return
        Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
