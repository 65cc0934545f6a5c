/*
 * Exposes PrivacyViewWrapper.provideView as a provider typed PrivacyPresenter, asking the wrapper
 * again on every get().
 */
package com.zenmevex.passenger.module.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyModule_ProvidePresenterFactory implements Factory<PrivacyPresenter> {
  private final PrivacyViewWrapper module;

  public PrivacyModule_ProvidePresenterFactory(PrivacyViewWrapper module) {
    this.module = module;
  }

  @Override
  public PrivacyPresenter get() {
    // A null from the wrapper becomes a NullPointerException with this message instead of reaching
    // PrivacyPresenter2's constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivacyPresenter> create(PrivacyViewWrapper module) {
    return new PrivacyModule_ProvidePresenterFactory(module);
  }
}
