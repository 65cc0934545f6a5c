package com.zenmevex.passenger.module.home.menu;

import c.b.b_2;
import c.b.d_2;

public final class MenuModule_ProvideViewFactory implements b_2<MenuView> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public MenuView get() {
    return d_2.b(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<MenuView> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }
}
