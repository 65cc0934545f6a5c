/*
 * Fills the two base-presenter fields of a SelectAirportPresenter by passing its providers to
 * BasePresenterMembersInjector.
 */
package com.zenmevex.passenger.module.selectairport;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectAirportPresenterMembersInjector implements MembersInjector<SelectAirportPresenter> {
  /**
   * Supplies BookingPresenter instances, which are passed to injectUserRepository below.
   */
  private final Provider<BookingPresenter> addressRepositoryProvider;

  private final Provider<PassengerRepository> apiServiceProvider;

  public SelectAirportPresenterMembersInjector(Provider<BookingPresenter> addressRepositoryProvider, Provider<PassengerRepository> apiServiceProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SelectAirportPresenter> create(
      Provider<BookingPresenter> addressRepositoryProvider, Provider<PassengerRepository> apiServiceProvider) {
    return new SelectAirportPresenterMembersInjector(addressRepositoryProvider, apiServiceProvider);
  }
  /**
   * Used by SelectAirportPresenterFactory on each presenter right after it is constructed.
   */
  @Override
  public void injectMembers(SelectAirportPresenter instance) {
    // A null instance is refused before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed rather than their values, so
    // BasePresenterMembersInjector decides when get is called.
    BasePresenterMembersInjector.injectUserRepository(instance, addressRepositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, apiServiceProvider);
  }

}
