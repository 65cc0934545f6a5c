/*
 * Fills a CancelOrderReasonPresenter's inherited fields after construction by passing the user and
 * passenger repository providers to BasePresenterMembersInjector.
 * CancelOrderReasonPresenterFactory runs it on each presenter it creates.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class CancelOrderReasonPresenterInjector implements MembersInjector<CancelOrderReasonPresenter> {
  private final Provider<BookingPresenter> userRepositoryProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public CancelOrderReasonPresenterInjector(
      Provider<BookingPresenter> userRepositoryProvider, 
      Provider<PassengerRepository> passengerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public void injectMembers(CancelOrderReasonPresenter instance) {
    // A null presenter is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user field is filled from the BookingPresenter-typed provider, then the account field
    // from the passenger repository provider.
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
  }

  /**
   * Static factory the component uses; each call returns a new injector around the providers it is
   * given.
   */
  public static MembersInjector<CancelOrderReasonPresenter> create(
      Provider<BookingPresenter> userRepositoryProvider, 
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new CancelOrderReasonPresenterInjector(userRepositoryProvider, passengerRepositoryProvider);
  }
}
