package com.zenmevex.passenger.module.carpool.selectline;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectLinePresenterMembersInjector implements a_2<SelectLinePresenter> {
  private final d.a.a_2<BookingPresenter> navigatorProvider;

  private final d.a.a_2<PassengerRepository> dataProvider;

  public SelectLinePresenterMembersInjector(d.a.a_2<BookingPresenter> navigatorProvider, d.a.a_2<PassengerRepository> dataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dataProvider = dataProvider;
  }

  public static a_2<SelectLinePresenter> create(d.a.a_2<BookingPresenter> navigatorProvider, d.a.a_2<PassengerRepository> dataProvider) {
    return new SelectLinePresenterMembersInjector(navigatorProvider, dataProvider);
  }

  @Override
  public void a(SelectLinePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, navigatorProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataProvider);
  }
}
