package com.zenmevex.passenger.module.detail.goods;

import c.a_2;
import c.b.b_2;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

public final class CarpoolDetailPresenterFactory implements b_2<CarpoolDetailPresenter> {
  private final a_2<CarpoolDetailPresenter> membersInjector;
  private final d.a.a_2<GoodsDetailView> viewProvider;
  private final d.a.a_2<PassengerRepository> homeRepositoryProvider;
  private final d.a.a_2<CarpoolRepository> paymentRepositoryProvider;
  private final d.a.a_2<MapBubbleController> routeDrawerProvider;
  private final d.a.a_2<OrderRepository> orderApiProvider;
  private final d.a.a_2<ConfigManager> dataRepositoryProvider;
  private final d.a.a_2<HomeRepository> mainRepositoryProvider;
  private final d.a.a_2<BookingPresenter> adRepositoryProvider;
  private final d.a.a_2<PreferenceUtils> preferencesProvider;
  private final d.a.a_2<LocationRepository> locationManagerProvider;

  public CarpoolDetailPresenterFactory(a_2<CarpoolDetailPresenter> membersInjector,
      d.a.a_2<GoodsDetailView> viewProvider, d.a.a_2<PassengerRepository> homeRepositoryProvider, d.a.a_2<CarpoolRepository> paymentRepositoryProvider, d.a.a_2<MapBubbleController> routeDrawerProvider, d.a.a_2<OrderRepository> orderApiProvider, d.a.a_2<ConfigManager> dataRepositoryProvider, d.a.a_2<HomeRepository> mainRepositoryProvider, d.a.a_2<BookingPresenter> adRepositoryProvider, d.a.a_2<PreferenceUtils> preferencesProvider, d.a.a_2<LocationRepository> locationManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.routeDrawerProvider = routeDrawerProvider;
    this.orderApiProvider = orderApiProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static b_2<CarpoolDetailPresenter> create(
      a_2<CarpoolDetailPresenter> membersInjector,
      d.a.a_2<GoodsDetailView> viewProvider, d.a.a_2<PassengerRepository> homeRepositoryProvider, d.a.a_2<CarpoolRepository> paymentRepositoryProvider, d.a.a_2<MapBubbleController> routeDrawerProvider, d.a.a_2<OrderRepository> orderApiProvider, d.a.a_2<ConfigManager> dataRepositoryProvider, d.a.a_2<HomeRepository> mainRepositoryProvider, d.a.a_2<BookingPresenter> adRepositoryProvider, d.a.a_2<PreferenceUtils> preferencesProvider, d.a.a_2<LocationRepository> locationManagerProvider) {
    return new CarpoolDetailPresenterFactory(membersInjector, viewProvider, homeRepositoryProvider, paymentRepositoryProvider, routeDrawerProvider, orderApiProvider, dataRepositoryProvider, mainRepositoryProvider, adRepositoryProvider, preferencesProvider, locationManagerProvider);
  }

  @Override
  public CarpoolDetailPresenter get() {
    return c.b.c_2.a(
        membersInjector,
        new CarpoolDetailPresenter(
            viewProvider.get(), homeRepositoryProvider.get(), paymentRepositoryProvider.get(), routeDrawerProvider.get(), orderApiProvider.get(), dataRepositoryProvider.get(), mainRepositoryProvider.get(), adRepositoryProvider.get(), preferencesProvider.get(), locationManagerProvider.get()));
  }
}
