/*
 * Supplies the LoginView held by a LoginModule; every get returns the view the module was built
 * with, so each presenter built from it talks to that fragment.
 */
package com.zenmevex.passenger.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  public static Factory<LoginView> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }

  @Override
  public LoginView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
