package com.zenmevex.passenger.module.privacy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.config.ConfigManager;

import javax.inject.Provider;

public final class PrivacyPresenterImpl_Factory implements Factory<PrivacyPresenterImpl> {
  private final MembersInjector<PrivacyPresenterImpl> privacyPresenterImplMembersInjector;

  private final Provider<PrivacyPresenter> presenterProvider;

  private final Provider<ConfigManager> dataProvider;

  public PrivacyPresenterImpl_Factory(
      MembersInjector<PrivacyPresenterImpl> privacyPresenterImplMembersInjector,
      Provider<PrivacyPresenter> presenterProvider,
      Provider<ConfigManager> dataProvider) {
    this.privacyPresenterImplMembersInjector = privacyPresenterImplMembersInjector;
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public PrivacyPresenterImpl get() {
    return MembersInjectors.injectMembers(
        privacyPresenterImplMembersInjector,
        new PrivacyPresenterImpl(presenterProvider.get(), dataProvider.get()));
  }

  public static Factory<PrivacyPresenterImpl> create(
      MembersInjector<PrivacyPresenterImpl> privacyPresenterImplMembersInjector,
      Provider<PrivacyPresenter> presenterProvider,
      Provider<ConfigManager> dataProvider) {
    return new PrivacyPresenterImpl_Factory(
        privacyPresenterImplMembersInjector, presenterProvider, dataProvider);
  }
}
