/*
 * Field injector for GoodsOrderPresenter that holds two providers and, on each injectMembers call,
 * hands them to the shared BasePresenterMembersInjector helpers, so the base presenter fields are
 * set through one common path.
 */
package com.zenmevex.passenger.module.home.goods;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressPresenterMembersInjector implements MembersInjector<GoodsOrderPresenter> {
  private final Provider<BookingPresenter> bookingPresenterProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public GoodsAddressPresenterMembersInjector(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public void injectMembers(GoodsOrderPresenter instance) {
    // A null target is rejected with a NullPointerException before either helper or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than a resolved value.
    BasePresenterMembersInjector.injectUserRepository(instance, bookingPresenterProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
  }

  /**
   * Only wraps the two providers; nothing is resolved at creation time.
   */
  public static MembersInjector<GoodsOrderPresenter> create(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
    return new GoodsAddressPresenterMembersInjector(bookingPresenterProvider, passengerRepositoryProvider);
  }
}
