/*
 * Holds the SettingView that SettingViewFactory hands to the presenter.
 */
package com.zenmevex.passenger.module.setting;

public class SettingModule {
  private SettingView view;

  public SettingModule(SettingView view) {
    this.view = view;
  }

  SettingView getView() {
    return view;
  }

}
