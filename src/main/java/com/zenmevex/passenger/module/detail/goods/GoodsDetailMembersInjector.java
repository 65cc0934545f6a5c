/*
 * Fills a GoodsDetailFragment's injected members from two providers. The account repository is set
 * through the AuthBaseActivityMembersInjector helper, and the presenter field is set directly.
 */
package com.zenmevex.passenger.module.detail.goods;

import dagger.MembersInjector;
import javax.inject.Provider;


import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class GoodsDetailMembersInjector implements MembersInjector<GoodsDetailFragment> {
  private final Provider<PassengerRepository> goodsServiceProvider;

  private final Provider<CarpoolDetailPresenter> presenterProvider;

  public GoodsDetailMembersInjector(
      Provider<PassengerRepository> goodsServiceProvider,
      Provider<CarpoolDetailPresenter> presenterProvider) {
    this.goodsServiceProvider = goodsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailFragment> create(
      Provider<PassengerRepository> goodsServiceProvider,
      Provider<CarpoolDetailPresenter> presenterProvider) {
    return new GoodsDetailMembersInjector(goodsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailFragment instance) {
    // A null fragment fails here with NullPointerException before either provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, goodsServiceProvider);
    // get() runs on every injection, so the presenter is whatever the provider returns each time;
    // this injector caches nothing.
    instance.presenter = presenterProvider.get();
  }
}
