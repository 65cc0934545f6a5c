/*
 * Creates LoginPresenter instances for DaggerLoginComponent. It stores one provider for each
 * constructor argument plus a members injector for LoginPresenter, and get builds a new presenter
 * from the providers' current values on every call. A change to LoginPresenter's constructor needs
 * matching changes to the fields, to both parameter lists here and to the argument order in get.
 */
package com.zenmevex.passenger.module.login;

import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import d.a.a_2;

public final class LoginPresenter_Factory implements b_2<LoginPresenter> {
  /**
   * Built by LoginMembersInjector in DaggerLoginComponent and used only in get.
   */
  private final c.a_2<LoginPresenter> presenterProvider;

  private final a_2<LoginView> viewProvider;

  private final a_2<LocationRepository> locationRepositoryProvider;

  private final a_2<PassengerRepository> loginRepositoryProvider;

  private final a_2<ConfigManager> appSettingsProvider;

  private final a_2<PreferenceUtils> uiHelperProvider;

  public LoginPresenter_Factory(
      c.a_2<LoginPresenter> presenterProvider,
      a_2<LoginView> viewProvider,
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<PassengerRepository> loginRepositoryProvider,
      a_2<ConfigManager> appSettingsProvider,
      a_2<PreferenceUtils> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static b_2<LoginPresenter> create(
      c.a_2<LoginPresenter> presenterProvider,
      a_2<LoginView> viewProvider,
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<PassengerRepository> loginRepositoryProvider,
      a_2<ConfigManager> appSettingsProvider,
      a_2<PreferenceUtils> uiHelperProvider) {
    return new LoginPresenter_Factory(
        presenterProvider,
        viewProvider,
        locationRepositoryProvider,
        loginRepositoryProvider,
        appSettingsProvider,
        uiHelperProvider);
  }

  @Override
  public LoginPresenter get() {
    // The view, location repository, login repository, settings and uiHelper are read in
    // constructor order; the new presenter is then passed with presenterProvider to c_2.a, and
    // that call's result is returned.
    return c_2.a(
        presenterProvider,
        new LoginPresenter(
            viewProvider.get(),
            locationRepositoryProvider.get(),
            loginRepositoryProvider.get(),
            appSettingsProvider.get(),
            uiHelperProvider.get()));
  }
}
