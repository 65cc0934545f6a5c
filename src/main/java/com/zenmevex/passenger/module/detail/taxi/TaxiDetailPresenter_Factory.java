/*
 * Dagger factory for TaxiDetailPresenter: get builds a new presenter from the nine constructor
 * providers and then runs the members injector, which fills settings and the base presenter
 * fields. Every get call therefore returns a fresh, fully injected instance, and create is the
 * static way to build the factory.
 */
package com.zenmevex.passenger.module.detail.taxi;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaxiDetailPresenter_Factory implements Factory<TaxiDetailPresenter> {
  /**
   * Applied to each new presenter right after construction, so settings is unavailable inside the
   * constructor.
   */
  private final MembersInjector<TaxiDetailPresenter> membersInjector;

  private final Provider<TaxiDetailView> viewProvider;

  private final Provider<MapBubbleController> mapProvider;

  private final Provider<OrderRepository> orderApiProvider;

  private final Provider<BookingPresenter> statusStoreProvider;

  private final Provider<HomeRepository> paymentApiProvider;

  private final Provider<ConfigManager> privacyApiProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<SupportRepository> cancelApiProvider;

  private final Provider<PassengerRepository> userApiProvider;

  public TaxiDetailPresenter_Factory(
      MembersInjector<TaxiDetailPresenter> membersInjector, Provider<TaxiDetailView> viewProvider, Provider<MapBubbleController> mapProvider, Provider<OrderRepository> orderApiProvider, Provider<BookingPresenter> statusStoreProvider, Provider<HomeRepository> paymentApiProvider, Provider<ConfigManager> privacyApiProvider, Provider<LocationRepository> locationProvider, Provider<SupportRepository> cancelApiProvider, Provider<PassengerRepository> userApiProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.mapProvider = mapProvider;
    this.orderApiProvider = orderApiProvider;
    this.statusStoreProvider = statusStoreProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.privacyApiProvider = privacyApiProvider;
    this.locationProvider = locationProvider;
    this.cancelApiProvider = cancelApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public TaxiDetailPresenter get() {
    // The providers are called in constructor parameter order; all nine types differ, so passing
    // them in the wrong order fails to compile. MembersInjectors.injectMembers returns the same
    // instance after injecting into it.
    return MembersInjectors.injectMembers(membersInjector, new TaxiDetailPresenter(viewProvider.get(), mapProvider.get(), orderApiProvider.get(), statusStoreProvider.get(), paymentApiProvider.get(), privacyApiProvider.get(), locationProvider.get(), cancelApiProvider.get(), userApiProvider.get()));
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static Factory<TaxiDetailPresenter> create(
      MembersInjector<TaxiDetailPresenter> membersInjector, Provider<TaxiDetailView> viewProvider, Provider<MapBubbleController> mapProvider, Provider<OrderRepository> orderApiProvider, Provider<BookingPresenter> statusStoreProvider, Provider<HomeRepository> paymentApiProvider, Provider<ConfigManager> privacyApiProvider, Provider<LocationRepository> locationProvider, Provider<SupportRepository> cancelApiProvider, Provider<PassengerRepository> userApiProvider) {
    return new TaxiDetailPresenter_Factory(membersInjector, viewProvider, mapProvider, orderApiProvider, statusStoreProvider, paymentApiProvider, privacyApiProvider, locationProvider, cancelApiProvider, userApiProvider);
  }
}
