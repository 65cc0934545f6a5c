package com.zenmevex.passenger.module.selectcoupon;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class SelectCouponPresenter_Factory implements b_2<SelectCouponPresenter> {
  private final a_2<SelectCouponPresenter> membersInjector;

  private final d.a.a_2<SelectCouponView> viewProvider;

  private final d.a.a_2<AccountRepository> accountRepositoryProvider;

  public SelectCouponPresenter_Factory(
      a_2<SelectCouponPresenter> membersInjector,
      d.a.a_2<SelectCouponView> viewProvider,
      d.a.a_2<AccountRepository> accountRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SelectCouponPresenter get() {
    return c_2.a(
        membersInjector, new SelectCouponPresenter(viewProvider.get(), accountRepositoryProvider.get()));
  }

  public static b_2<SelectCouponPresenter> create(
      a_2<SelectCouponPresenter> membersInjector,
      d.a.a_2<SelectCouponView> viewProvider,
      d.a.a_2<AccountRepository> accountRepositoryProvider) {
    return new SelectCouponPresenter_Factory(
        membersInjector, viewProvider, accountRepositoryProvider);
  }
}
