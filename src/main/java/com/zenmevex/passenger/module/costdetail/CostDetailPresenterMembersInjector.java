package com.zenmevex.passenger.module.costdetail;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class CostDetailPresenterMembersInjector implements a_2<CostDetailPresenter> {
  private final d.a.a_2<BookingPresenter> apiServiceProvider;

  private final d.a.a_2<PassengerRepository> dataRepositoryProvider;

  public CostDetailPresenterMembersInjector(
      d.a.a_2<BookingPresenter> apiServiceProvider,
      d.a.a_2<PassengerRepository> dataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static a_2<CostDetailPresenter> create(
      d.a.a_2<BookingPresenter> apiServiceProvider,
      d.a.a_2<PassengerRepository> dataRepositoryProvider) {
    return new CostDetailPresenterMembersInjector(apiServiceProvider, dataRepositoryProvider);
  }

  @Override
  public void a(CostDetailPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, apiServiceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataRepositoryProvider);
  }
}
