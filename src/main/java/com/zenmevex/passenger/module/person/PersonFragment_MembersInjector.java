/*
 * Fills a PersonFragment's dependencies: the repository through the shared
 * AuthBaseActivityMembersInjector helper, then the presenter field straight from its provider.
 * Only provider references are held, so every injectMembers call pulls fresh values.
 */
package com.zenmevex.passenger.module.person;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PassengerRepository> passengerServiceProvider;

  private final Provider<PersonPresenter> presenterProvider;

  public PersonFragment_MembersInjector(
      Provider<PassengerRepository> passengerServiceProvider,
      Provider<PersonPresenter> presenterProvider) {

      this.passengerServiceProvider = passengerServiceProvider;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
          Provider<PassengerRepository> passengerServiceProvider,
          Provider<PersonPresenter> presenterProvider) {
    return new PersonFragment_MembersInjector(passengerServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // A null instance is rejected before any provider is touched, so no presenter gets built for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository is injected first, and the helper receives the provider itself rather than a
    // resolved value.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, passengerServiceProvider);
    // Assigns the package-visible presenter field; with PersonPresenter_Factory behind the
    // provider, this is a brand-new presenter each time.
    instance.presenter = presenterProvider.get();
  }
}
