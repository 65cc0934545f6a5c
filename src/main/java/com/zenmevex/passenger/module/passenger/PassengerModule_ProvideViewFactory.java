/*
 * Supplies the PassengerView by delegating to PassengerModule.provideView on every get().
 */
package com.zenmevex.passenger.module.passenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengerModule_ProvideViewFactory implements Factory<PassengerView> {
  private final PassengerModule module;

  public PassengerModule_ProvideViewFactory(PassengerModule module) {
    this.module = module;
  }

  @Override
  public PassengerView get() {
    // Throws NullPointerException if the module was built with a null view, because the method is
    // not marked nullable.
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerView> create(PassengerModule module) {
    return new PassengerModule_ProvideViewFactory(module);
  }
}
