package com.zenmevex.passenger.module.coupon;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class CouponPresenterFactory implements b_2<CouponPresenter> {
  private final a_2<CouponPresenter> membersInjector;

  private final d.a.a_2<CouponView> viewProvider;

  private final d.a.a_2<AccountRepository> dataSourceProvider;

  public CouponPresenterFactory(a_2<CouponPresenter> membersInjector,
      d.a.a_2<CouponView> viewProvider,
      d.a.a_2<AccountRepository> dataSourceProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static b_2<CouponPresenter> create(a_2<CouponPresenter> membersInjector,
      d.a.a_2<CouponView> viewProvider,
      d.a.a_2<AccountRepository> dataSourceProvider) {
    return new CouponPresenterFactory(membersInjector, viewProvider, dataSourceProvider);
  }

  @Override
  public CouponPresenter get() {
    return c_2.a(membersInjector, new CouponPresenter(viewProvider.get(),
        dataSourceProvider.get()));
  }
}
