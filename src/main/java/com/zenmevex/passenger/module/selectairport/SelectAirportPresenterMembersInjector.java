package com.zenmevex.passenger.module.selectairport;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectAirportPresenterMembersInjector implements a_2<SelectAirportPresenter> {
  private final d.a.a_2<BookingPresenter> addressRepositoryProvider;

  private final d.a.a_2<PassengerRepository> apiServiceProvider;

  public SelectAirportPresenterMembersInjector(d.a.a_2<BookingPresenter> addressRepositoryProvider, d.a.a_2<PassengerRepository> apiServiceProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static a_2<SelectAirportPresenter> create(
      d.a.a_2<BookingPresenter> addressRepositoryProvider, d.a.a_2<PassengerRepository> apiServiceProvider) {
    return new SelectAirportPresenterMembersInjector(addressRepositoryProvider, apiServiceProvider);
  }
  @Override
  public void a(SelectAirportPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, addressRepositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, apiServiceProvider);
  }

}
