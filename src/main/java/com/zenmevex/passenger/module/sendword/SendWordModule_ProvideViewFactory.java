/*
 * Provider that returns the view stored in a SendWordModule; the presenter factory uses it.
 */
package com.zenmevex.passenger.module.sendword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendWordModule_ProvideViewFactory implements Factory<SendWordView> {

  private final SendWordModule module;

  public SendWordModule_ProvideViewFactory(SendWordModule module) {
      this.module = module;
  }

  @Override
  public SendWordView get() {
    // A module built with a null view makes get() throw NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideView(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendWordView> create(SendWordModule module) {
    return new SendWordModule_ProvideViewFactory(module);
  }
}
