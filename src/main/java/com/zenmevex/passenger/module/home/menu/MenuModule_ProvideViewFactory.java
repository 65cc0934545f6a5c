/*
 * Provider that returns the module's MenuView on each get(), failing with NullPointerException if
 * the module holds null.
 */
package com.zenmevex.passenger.module.home.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideViewFactory implements Factory<MenuView> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public MenuView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creator that DaggerMenuComponent uses for its viewProvider.
   */
  public static Factory<MenuView> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }
}
