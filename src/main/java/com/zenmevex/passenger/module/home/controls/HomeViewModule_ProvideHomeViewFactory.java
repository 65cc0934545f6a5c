/*
 * Exposes HomeViewModule's stored view as a Factory, so every get returns the module's view. A
 * null view fails with NullPointerException at get time, not when the module is created.
 */
package com.zenmevex.passenger.module.home.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewModule_ProvideHomeViewFactory implements Factory<HomeView> {
  private final HomeViewModule module;

  public HomeViewModule_ProvideHomeViewFactory(HomeViewModule module) {
    this.module = module;
  }

  public static Factory<HomeView> create(HomeViewModule module) {
    return new HomeViewModule_ProvideHomeViewFactory(module);
  }

  @Override
  public HomeView get() {
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
