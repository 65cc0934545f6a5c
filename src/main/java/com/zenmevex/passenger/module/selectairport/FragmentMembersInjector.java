/*
 * Fills a SelectAirportFragment's injected fields from two providers. The repository provider is
 * handed to AuthBaseActivityMembersInjector, and the presenter is assigned directly.
 */
package com.zenmevex.passenger.module.selectairport;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class FragmentMembersInjector implements MembersInjector<SelectAirportFragment> {
  private final Provider<PassengerRepository> apiServiceProvider;

  private final Provider<SelectAirportPresenter> presenterProvider;

  public FragmentMembersInjector(Provider<PassengerRepository> apiServiceProvider, Provider<SelectAirportPresenter> presenterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAirportFragment> create(
      Provider<PassengerRepository> apiServiceProvider, Provider<SelectAirportPresenter> presenterProvider) {
    return new FragmentMembersInjector(apiServiceProvider, presenterProvider);
  }
  @Override
  public void injectMembers(SelectAirportFragment instance) {
    // Null is rejected before any field is touched, so a failed call leaves nothing half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiServiceProvider);
    // Each injection calls get again, and with SelectAirportPresenterFactory behind it that builds
    // a new presenter per call. The field is package-private, which lets this same-package class
    // assign it.
    instance.presenter = presenterProvider.get();
  }

}
