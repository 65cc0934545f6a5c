/*
 * Builds a CarpoolDetailPresenter by holding one Provider for each constructor argument plus a
 * MembersInjector. Each get() call pulls a value from every provider, calls the constructor with
 * those values, and runs the injector on the new instance before returning it. Nothing is resolved
 * when the factory is created, so provider scopes alone decide whether two presenters share a
 * dependency.
 */
package com.zenmevex.passenger.module.detail.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;


import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

public final class CarpoolDetailPresenterFactory implements Factory<CarpoolDetailPresenter> {
  /**
   * Fills the presenter's base-class fields after construction; see
   * CarpoolDetailPresenter_MembersInjector.
   */
  private final MembersInjector<CarpoolDetailPresenter> membersInjector;
  private final Provider<GoodsDetailView> viewProvider;
  private final Provider<PassengerRepository> homeRepositoryProvider;
  private final Provider<CarpoolRepository> paymentRepositoryProvider;
  private final Provider<MapBubbleController> routeDrawerProvider;
  private final Provider<OrderRepository> orderApiProvider;
  private final Provider<ConfigManager> dataRepositoryProvider;
  private final Provider<HomeRepository> mainRepositoryProvider;
  private final Provider<BookingPresenter> adRepositoryProvider;
  private final Provider<PreferenceUtils> preferencesProvider;
  private final Provider<LocationRepository> locationManagerProvider;

  /**
   * Only stores the providers and calls none of them; resolution waits until get().
   */
  public CarpoolDetailPresenterFactory(MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider, Provider<PassengerRepository> homeRepositoryProvider, Provider<CarpoolRepository> paymentRepositoryProvider, Provider<MapBubbleController> routeDrawerProvider, Provider<OrderRepository> orderApiProvider, Provider<ConfigManager> dataRepositoryProvider, Provider<HomeRepository> mainRepositoryProvider, Provider<BookingPresenter> adRepositoryProvider, Provider<PreferenceUtils> preferencesProvider, Provider<LocationRepository> locationManagerProvider) {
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

  /**
   * Static entry point that does the same as the constructor, with parameters in the same order.
   */
  public static Factory<CarpoolDetailPresenter> create(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider, Provider<PassengerRepository> homeRepositoryProvider, Provider<CarpoolRepository> paymentRepositoryProvider, Provider<MapBubbleController> routeDrawerProvider, Provider<OrderRepository> orderApiProvider, Provider<ConfigManager> dataRepositoryProvider, Provider<HomeRepository> mainRepositoryProvider, Provider<BookingPresenter> adRepositoryProvider, Provider<PreferenceUtils> preferencesProvider, Provider<LocationRepository> locationManagerProvider) {
    return new CarpoolDetailPresenterFactory(membersInjector, viewProvider, homeRepositoryProvider, paymentRepositoryProvider, routeDrawerProvider, orderApiProvider, dataRepositoryProvider, mainRepositoryProvider, adRepositoryProvider, preferencesProvider, locationManagerProvider);
  }

  /**
   * Order matters: all ten constructor arguments are resolved and the presenter is built before
   * injectMembers sets the base presenter's fields. Code that runs inside the constructor
   * therefore cannot rely on those fields yet.
   */
  @Override
  public CarpoolDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarpoolDetailPresenter(
            viewProvider.get(), homeRepositoryProvider.get(), paymentRepositoryProvider.get(), routeDrawerProvider.get(), orderApiProvider.get(), dataRepositoryProvider.get(), mainRepositoryProvider.get(), adRepositoryProvider.get(), preferencesProvider.get(), locationManagerProvider.get()));
  }
}
