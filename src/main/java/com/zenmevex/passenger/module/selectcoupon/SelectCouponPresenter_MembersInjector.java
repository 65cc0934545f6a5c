package com.zenmevex.passenger.module.selectcoupon;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

public final class SelectCouponPresenter_MembersInjector implements a_2<SelectCouponPresenter> {
  private final d.a.a_2<BookingPresenter> bookingPresenterProvider;

  private final d.a.a_2<PassengerRepository> passengerRepositoryProvider;

  public SelectCouponPresenter_MembersInjector(
      d.a.a_2<BookingPresenter> bookingPresenterProvider,
      d.a.a_2<PassengerRepository> passengerRepositoryProvider) {
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static a_2<SelectCouponPresenter> create(
      d.a.a_2<BookingPresenter> bookingPresenterProvider,
      d.a.a_2<PassengerRepository> passengerRepositoryProvider) {
    return new SelectCouponPresenter_MembersInjector(
        bookingPresenterProvider, passengerRepositoryProvider);
  }

  @Override
  public void a(SelectCouponPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, bookingPresenterProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
  }
}
