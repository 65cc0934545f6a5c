package com.zenmevex.passenger.module.home.goods;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressPresenterMembersInjector implements a_2<GoodsOrderPresenter> {
  private final d.a.a_2<BookingPresenter> bookingPresenterProvider;

  private final d.a.a_2<PassengerRepository> passengerRepositoryProvider;

  public GoodsAddressPresenterMembersInjector(d.a.a_2<BookingPresenter> bookingPresenterProvider, d.a.a_2<PassengerRepository> passengerRepositoryProvider) {
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public void a(GoodsOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, bookingPresenterProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
  }

  public static a_2<GoodsOrderPresenter> create(d.a.a_2<BookingPresenter> bookingPresenterProvider, d.a.a_2<PassengerRepository> passengerRepositoryProvider) {
    return new GoodsAddressPresenterMembersInjector(bookingPresenterProvider, passengerRepositoryProvider);
  }
}
