package com.zenmevex.passenger.module.coupon;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseFragmentMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class CouponFragmentMembersInjector implements a_2<CouponFragment> {
  private final d.a.a_2<PassengerRepository> dataRepositoryProvider;

  private final d.a.a_2<CouponPresenter> presenterProvider;

  public CouponFragmentMembersInjector(d.a.a_2<PassengerRepository> dataRepositoryProvider,
      d.a.a_2<CouponPresenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<CouponFragment> create(
      d.a.a_2<PassengerRepository> dataRepositoryProvider,
      d.a.a_2<CouponPresenter> presenterProvider) {
    return new CouponFragmentMembersInjector(dataRepositoryProvider, presenterProvider);
  }

  @Override
  public void a(CouponFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseFragmentMembersInjector.injectAccountRepository(instance, dataRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
