/*
 * Fills the BasePresenter slots of a PersonPresenter through the shared
 * BasePresenterMembersInjector helpers. The user repository slot comes from a BookingPresenter
 * provider, and the account repository slot from a PassengerRepository provider.
 * PersonPresenter_Factory runs it right after construction.
 */
package com.zenmevex.passenger.module.person;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
  private final Provider<BookingPresenter> userServiceProvider;

  private final Provider<PassengerRepository> passengerServiceProvider;

  public PersonPresenter_MembersInjector(
          Provider<BookingPresenter> userServiceProvider,
          Provider<PassengerRepository> passengerServiceProvider) {

    this.userServiceProvider = userServiceProvider;

    this.passengerServiceProvider = passengerServiceProvider;
  }

  public static MembersInjector<PersonPresenter> create(
          Provider<BookingPresenter> userServiceProvider,
          Provider<PassengerRepository> passengerServiceProvider) {
    return new PersonPresenter_MembersInjector(userServiceProvider, passengerServiceProvider);
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    // Checked before either helper runs, so a null instance never reaches them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user repository is injected before the account repository, and each helper is given the
    // provider itself, not a resolved value.
    BasePresenterMembersInjector.injectUserRepository(instance, userServiceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerServiceProvider);
  }
}
