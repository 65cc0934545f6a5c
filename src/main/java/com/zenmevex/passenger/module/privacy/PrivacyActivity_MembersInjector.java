/*
 * Assigns a PrivacyActivity's presenter field from a PrivacyPresenter2 provider, so each
 * injectMembers call gets whatever the provider builds at that moment.
 */
package com.zenmevex.passenger.module.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyPresenter2> presenterProvider;

  public PrivacyActivity_MembersInjector(Provider<PrivacyPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<PrivacyPresenter2> presenterProvider) {
    return new PrivacyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    // A null instance is rejected before the provider is called, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
