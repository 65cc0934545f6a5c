/*
 * Creates a PrivacyPresenter2 from a PrivacyPresenter and a ConfigManager taken from providers,
 * then member-injects it before returning. Each get() builds a new instance and asks both
 * providers again.
 */
package com.zenmevex.passenger.module.privacy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.config.ConfigManager;

import javax.inject.Provider;

public final class PrivacyPresenterImpl_Factory implements Factory<PrivacyPresenter2> {
  private final MembersInjector<PrivacyPresenter2> privacyPresenterImplMembersInjector;

  private final Provider<PrivacyPresenter> presenterProvider;

  private final Provider<ConfigManager> dataProvider;

  public PrivacyPresenterImpl_Factory(
      MembersInjector<PrivacyPresenter2> privacyPresenterImplMembersInjector,
      Provider<PrivacyPresenter> presenterProvider,
      Provider<ConfigManager> dataProvider) {
    this.privacyPresenterImplMembersInjector = privacyPresenterImplMembersInjector;
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public PrivacyPresenter2 get() {
    // Java evaluates arguments left to right, so presenterProvider resolves first and a null from
    // the module fails before the ConfigManager is requested; injectMembers returns the same
    // instance once its members are filled.
    return MembersInjectors.injectMembers(
        privacyPresenterImplMembersInjector,
        new PrivacyPresenter2(presenterProvider.get(), dataProvider.get()));
  }

  /**
   * DaggerPrivacyComponent calls this after building the injector and both providers.
   */
  public static Factory<PrivacyPresenter2> create(
      MembersInjector<PrivacyPresenter2> privacyPresenterImplMembersInjector,
      Provider<PrivacyPresenter> presenterProvider,
      Provider<ConfigManager> dataProvider) {
    return new PrivacyPresenterImpl_Factory(
        privacyPresenterImplMembersInjector, presenterProvider, dataProvider);
  }
}
