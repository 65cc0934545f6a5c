/*
 * Supplies the SelectAddressView held in SelectAddressModule to Dagger. get returns the same
 * module-held view on every call and throws NullPointerException with the given message if the
 * module holds null.
 */
package com.zenmevex.passenger.module.selectaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvideViewFactory implements Factory<SelectAddressView> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvideViewFactory(SelectAddressModule module) {
    this.module = module;
  }

  public static Factory<SelectAddressView> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvideViewFactory(module);
  }

  @Override
  public SelectAddressView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
