package com.zenmevex.passenger.module.detail.goods;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class CarpoolDetailPresenter_MembersInjector implements a_2<CarpoolDetailPresenter> {
  private final d.a.a_2<BookingPresenter> userRepositoryProvider;

  private final d.a.a_2<PassengerRepository> accountRepositoryProvider;

  public CarpoolDetailPresenter_MembersInjector(
      d.a.a_2<BookingPresenter> userRepositoryProvider, d.a.a_2<PassengerRepository> accountRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static a_2<CarpoolDetailPresenter> create(
      d.a.a_2<BookingPresenter> userRepositoryProvider, d.a.a_2<PassengerRepository> accountRepositoryProvider) {
    return new CarpoolDetailPresenter_MembersInjector(userRepositoryProvider, accountRepositoryProvider);
  }

  @Override
  public void a(CarpoolDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, accountRepositoryProvider);
  }
}
