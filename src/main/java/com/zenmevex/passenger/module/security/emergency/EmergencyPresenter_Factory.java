/*
 * Builds an EmergencyPresenter on each get(). The view and the repository come from their
 * providers as constructor arguments, then the members injector sets the base-class repositories.
 * Nothing is cached, so two get() calls return two presenters.
 */
package com.zenmevex.passenger.module.security.emergency;

import com.zenmevex.passenger.datasource.AccountRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmergencyPresenter_Factory implements Factory<EmergencyPresenter> {
  private final MembersInjector<EmergencyPresenter> presenterMembersInjector;

  private final Provider<EmergencyView> viewProvider;

  private final Provider<AccountRepository> apiProvider;

  public EmergencyPresenter_Factory(
      MembersInjector<EmergencyPresenter> presenterMembersInjector,
      Provider<EmergencyView> viewProvider,
      Provider<AccountRepository> apiProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EmergencyPresenter get() {
    // Construction happens before member injection, so the base repositories are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new EmergencyPresenter(viewProvider.get(), apiProvider.get()));
  }

  public static Factory<EmergencyPresenter> create(
      MembersInjector<EmergencyPresenter> presenterMembersInjector,
      Provider<EmergencyView> viewProvider,
      Provider<AccountRepository> apiProvider) {
    return new EmergencyPresenter_Factory(presenterMembersInjector, viewProvider, apiProvider);
  }
}
