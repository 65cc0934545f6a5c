/*
 * Fills the two fields SelectCouponPresenter inherits from BasePresenter, using the providers
 * captured at construction. The factory calls injectMembers right after constructing each
 * presenter, so every new instance gets these fields before it is returned.
 */
package com.zenmevex.passenger.module.selectcoupon;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

public final class SelectCouponPresenter_MembersInjector implements MembersInjector<SelectCouponPresenter> {
  private final javax.inject.Provider<BookingPresenter> bookingPresenterProvider;

  private final javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  public SelectCouponPresenter_MembersInjector(
      javax.inject.Provider<BookingPresenter> bookingPresenterProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider) {
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static MembersInjector<SelectCouponPresenter> create(
      javax.inject.Provider<BookingPresenter> bookingPresenterProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider) {
    return new SelectCouponPresenter_MembersInjector(
        bookingPresenterProvider, passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectCouponPresenter instance) {
    // Null is rejected before either base helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set through BasePresenter's own helpers, which receive the providers rather
    // than resolved values.
    BasePresenterMembersInjector.injectUserRepository(instance, bookingPresenterProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
  }
}
