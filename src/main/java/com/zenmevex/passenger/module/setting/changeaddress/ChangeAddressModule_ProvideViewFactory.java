/*
 * Supplies the ChangeAddressView held by a ChangeAddressModule.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAddressModule_ProvideViewFactory implements Factory<ChangeAddressView> {
  private final ChangeAddressModule module;

  public ChangeAddressModule_ProvideViewFactory(ChangeAddressModule module) {
    this.module = module;
  }

  public static Factory<ChangeAddressView> create(ChangeAddressModule module) {
    return new ChangeAddressModule_ProvideViewFactory(module);
  }

  @Override
  public ChangeAddressView get() {
    // If the module was built with a null view, get fails here with a NullPointerException instead
    // of passing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
