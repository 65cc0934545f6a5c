package com.zenmevex.passenger.module.coupon;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class CouponPresenterMembersInjector implements a_2<CouponPresenter> {
  private final d.a.a_2<BookingPresenter> apiService;

  private final d.a.a_2<PassengerRepository> dataRepository;

  public CouponPresenterMembersInjector(d.a.a_2<BookingPresenter> apiService,
      d.a.a_2<PassengerRepository> dataRepository) {
    this.apiService = apiService;
    this.dataRepository = dataRepository;
  }

  public static a_2<CouponPresenter> create(
      d.a.a_2<BookingPresenter> apiService,
      d.a.a_2<PassengerRepository> dataRepository) {
    return new CouponPresenterMembersInjector(apiService, dataRepository);
  }

  @Override
  public void a(CouponPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, apiService);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataRepository);
  }
}
