/*
 * Injects the two base-presenter fields of a PassengerPresenter after construction, delegating
 * each to the shared BasePresenter injector helper with its provider.
 */
package com.zenmevex.passenger.module.passenger;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengerPresenter_MembersInjector implements MembersInjector<PassengerPresenter> {
  private final Provider<BookingPresenter> apiService;

  private final Provider<PassengerRepository> dataSource;

  public PassengerPresenter_MembersInjector(
      Provider<BookingPresenter> apiService, Provider<PassengerRepository> dataSource) {
    this.apiService = apiService;
    this.dataSource = dataSource;
  }

  @Override
  public void injectMembers(PassengerPresenter instance) {
    // A null instance fails fast with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BookingPresenter provider goes to the user-repository slot and the PassengerRepository
    // provider to the account-repository slot, matching how PassengerComponent wired them.
    BasePresenterMembersInjector.injectUserRepository(instance, apiService);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataSource);
  }

  public static MembersInjector<PassengerPresenter> create(
      Provider<BookingPresenter> apiService, Provider<PassengerRepository> dataSource) {
    return new PassengerPresenter_MembersInjector(apiService, dataSource);
  }
}
