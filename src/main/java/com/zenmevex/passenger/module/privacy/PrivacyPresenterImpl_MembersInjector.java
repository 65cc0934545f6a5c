/*
 * Fills the BasePresenter slots of a PrivacyPresenter2 through the shared helpers. The user
 * repository slot comes from a BookingPresenter provider, and the account repository slot from a
 * PassengerRepository provider. PrivacyPresenterImpl_Factory runs it right after construction.
 */
package com.zenmevex.passenger.module.privacy;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class PrivacyPresenterImpl_MembersInjector
    implements MembersInjector<PrivacyPresenter2> {
  private final Provider<BookingPresenter> accountServiceProvider;

  private final Provider<PassengerRepository> passengerServiceProvider;

  public PrivacyPresenterImpl_MembersInjector(
      Provider<BookingPresenter> accountServiceProvider,
      Provider<PassengerRepository> passengerServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.passengerServiceProvider = passengerServiceProvider;
  }

  public static MembersInjector<PrivacyPresenter2> create(
      Provider<BookingPresenter> accountServiceProvider,
      Provider<PassengerRepository> passengerServiceProvider) {
    return new PrivacyPresenterImpl_MembersInjector(
        accountServiceProvider, passengerServiceProvider);
  }

  @Override
  public void injectMembers(PrivacyPresenter2 instance) {
    // Checked before either helper runs, so a null instance never reaches them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user repository slot is filled before the account repository slot, and each helper is
    // given the provider itself, not a resolved value.
    BasePresenterMembersInjector.injectUserRepository(instance, accountServiceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerServiceProvider);
  }
}
