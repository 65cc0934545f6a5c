/*
 * Creates LoginPresenter instances for DaggerLoginComponent. It stores one provider for each
 * constructor argument plus a members injector for LoginPresenter, and get builds a new presenter
 * from the providers' current values on every call. A change to LoginPresenter's constructor needs
 * matching changes to the fields, to both parameter lists here and to the argument order in get.
 */
package com.zenmevex.passenger.module.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;


public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Built by LoginMembersInjector in DaggerLoginComponent and used only in get.
   */
  private final MembersInjector<LoginPresenter> presenterProvider;

  private final Provider<LoginView> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PassengerRepository> loginRepositoryProvider;

  private final Provider<ConfigManager> appSettingsProvider;

  private final Provider<PreferenceUtils> uiHelperProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> presenterProvider,
      Provider<LoginView> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PassengerRepository> loginRepositoryProvider,
      Provider<ConfigManager> appSettingsProvider,
      Provider<PreferenceUtils> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> presenterProvider,
      Provider<LoginView> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PassengerRepository> loginRepositoryProvider,
      Provider<ConfigManager> appSettingsProvider,
      Provider<PreferenceUtils> uiHelperProvider) {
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
    // constructor order; the new presenter is then passed with presenterProvider to MembersInjectors.injectMembers, and
    // that call's result is returned.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new LoginPresenter(
            viewProvider.get(),
            locationRepositoryProvider.get(),
            loginRepositoryProvider.get(),
            appSettingsProvider.get(),
            uiHelperProvider.get()));
  }
}
