package com.zenmevex.passenger.module.detail.goods;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class GoodsDetailMembersInjector implements a_2<GoodsDetailFragment> {
  private final d.a.a_2<PassengerRepository> goodsServiceProvider;

  private final d.a.a_2<CarpoolDetailPresenter> presenterProvider;

  public GoodsDetailMembersInjector(
      d.a.a_2<PassengerRepository> goodsServiceProvider,
      d.a.a_2<CarpoolDetailPresenter> presenterProvider) {
    this.goodsServiceProvider = goodsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<GoodsDetailFragment> create(
      d.a.a_2<PassengerRepository> goodsServiceProvider,
      d.a.a_2<CarpoolDetailPresenter> presenterProvider) {
    return new GoodsDetailMembersInjector(goodsServiceProvider, presenterProvider);
  }

  @Override
  public void a(GoodsDetailFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, goodsServiceProvider);
    instance.presenter = presenterProvider.get();
  }
}
