/*
 * Supplies the module's SettingView to the presenter factory.
 */
package com.zenmevex.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingViewFactory implements Factory<SettingView> {
  private final SettingModule module;

  public SettingViewFactory(SettingModule module) {
    this.module = module;
  }

  public static Factory<SettingView> create(SettingModule module) {
    return new SettingViewFactory(module);
  }

  @Override
  public SettingView get() {
    // Throws if the module holds a null view, so a module built with null fails when the presenter
    // is created.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  
}
