package com.zenmevex.passenger.module.selectcoupon;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.map.MapBubbleController;

public final class SelectCouponFragment_MembersInjector implements a_2<SelectCouponFragment> {
  private final d.a.a_2<PassengerRepository> passengerRepositoryProvider;

  private final d.a.a_2<MapBubbleController> mapBubbleControllerProvider;

  private final d.a.a_2<SelectCouponPresenter> presenterProvider;

  public SelectCouponFragment_MembersInjector(
      d.a.a_2<PassengerRepository> passengerRepositoryProvider,
      d.a.a_2<MapBubbleController> mapBubbleControllerProvider,
      d.a.a_2<SelectCouponPresenter> presenterProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.mapBubbleControllerProvider = mapBubbleControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SelectCouponFragment> create(
      d.a.a_2<PassengerRepository> passengerRepositoryProvider,
      d.a.a_2<MapBubbleController> mapBubbleControllerProvider,
      d.a.a_2<SelectCouponPresenter> presenterProvider) {
    return new SelectCouponFragment_MembersInjector(
        passengerRepositoryProvider, mapBubbleControllerProvider, presenterProvider);
  }

  @Override
  public void a(SelectCouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
    instance.selectionListener = mapBubbleControllerProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
