/*
 * Supplies the LoginView held by a LoginModule; every get returns the view the module was built
 * with, so each presenter built from it talks to that fragment.
 */
package com.zenmevex.passenger.module.login;

import c.b.b_2;
import c.b.d_2;

public final class LoginModule_ProvideViewFactory implements b_2<LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  public static b_2<LoginView> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }

  @Override
  public LoginView get() {
    return d_2.b(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
