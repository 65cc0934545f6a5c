/*
 * Supplies the screen view by asking the module on every get, and throws if provideView returns
 * null. The component creates one from the builder's module.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<CancelOrderReasonView> {
  private final CancelOrderReasonModule module;

  public ProvideViewFactory(CancelOrderReasonModule module) {
    this.module = module;
  }

  @Override
  public CancelOrderReasonView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelOrderReasonView> create(CancelOrderReasonModule module) {
    return new ProvideViewFactory(module);
  }
}
