/*
 * Supplies the EmergencyView held by an EmergencyViewModule on each get(), and throws
 * NullPointerException with a message if the module holds null.
 */
package com.zenmevex.passenger.module.security.emergency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmergencyViewModule_ProvideViewFactory implements Factory<EmergencyView> {
  private final EmergencyViewModule module;

  public EmergencyViewModule_ProvideViewFactory(EmergencyViewModule module) {
    this.module = module;
  }

  @Override
  public EmergencyView get() {
    // The module returns the same view every time, so every presenter built receives that one
    // view.
    return Preconditions.checkNotNull(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmergencyView> create(EmergencyViewModule module) {    return new EmergencyViewModule_ProvideViewFactory(module);}
}
