/*
 * Declares the single inject entry point for SettingFragment.
 */
package com.zenmevex.passenger.module.setting;

public interface SettingInjector {
  void inject(SettingFragment fragment);
}
