/*
 * Supplies the module's NeedHelpView for injection. Each get calls provideView again.
 */
package com.zenmevex.passenger.module.needhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedHelpModule_ProvideViewFactory implements Factory<NeedHelpView> {
  private final NeedHelpModule module;

  public NeedHelpModule_ProvideViewFactory(NeedHelpModule module) {
    this.module = module;
  }

  @Override
  public NeedHelpView get() {
    // A null view is rejected with a NullPointerException carrying this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedHelpView> create(NeedHelpModule module) {
    return new NeedHelpModule_ProvideViewFactory(module);
  }
}
