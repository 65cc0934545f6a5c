/*
 * Builds a CarpoolDetailPresenter from nine providers, one per constructor argument, then runs the
 * members injector on the new object to fill preferences and the base-class fields. The
 * constructor and create only store the providers, so dependencies are resolved at each get. Each
 * get constructs a new presenter; any sharing of collaborators comes from the providers' own
 * scopes.
 */
package com.zenmevex.passenger.module.detail.carpool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class CarpoolDetailPresenter_Factory implements Factory<CarpoolDetailPresenter> {
  /**
   * Applied after construction, so the fields it sets are not available inside the presenter's
   * constructor.
   */
  private final MembersInjector<CarpoolDetailPresenter> membersInjector;

  /**
   * Provider field names mirror the presenter's constructor parameter names rather than the
   * provided types; for example, socketRepository is a BookingPresenter, privacyRepository a
   * ConfigManager and paymentRepository a CarpoolRepository.
   */
  private final Provider<CarpoolDetailView> viewProvider;

  private final Provider<MapBubbleController> mapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<BookingPresenter> socketRepositoryProvider;

  private final Provider<HomeRepository> adRepositoryProvider;

  private final Provider<ConfigManager> privacyRepositoryProvider;

  private final Provider<LocationRepository> locationServiceProvider;

  private final Provider<CarpoolRepository> paymentRepositoryProvider;

  private final Provider<PassengerRepository> userRepository2Provider;

  public CarpoolDetailPresenter_Factory(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<CarpoolDetailView> viewProvider,
      Provider<MapBubbleController> mapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BookingPresenter> socketRepositoryProvider,
      Provider<HomeRepository> adRepositoryProvider,
      Provider<ConfigManager> privacyRepositoryProvider,
      Provider<LocationRepository> locationServiceProvider,
      Provider<CarpoolRepository> paymentRepositoryProvider,
      Provider<PassengerRepository> userRepository2Provider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.mapManagerProvider = mapManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepository2Provider = userRepository2Provider;
  }

  @Override
  public CarpoolDetailPresenter get() {
    // Providers are read in constructor order, and every parameter has a distinct type, so a
    // reordering would not compile. MembersInjectors.injectMembers returns the same instance once
    // its fields are injected.
    return MembersInjectors.injectMembers(membersInjector, new CarpoolDetailPresenter(viewProvider.get(), mapManagerProvider.get(), orderRepositoryProvider.get(), socketRepositoryProvider.get(), adRepositoryProvider.get(), privacyRepositoryProvider.get(), locationServiceProvider.get(), paymentRepositoryProvider.get(), userRepository2Provider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it calls no provider and does no null
   * checks.
   */
  public static Factory<CarpoolDetailPresenter> create(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<CarpoolDetailView> viewProvider,
      Provider<MapBubbleController> mapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BookingPresenter> socketRepositoryProvider,
      Provider<HomeRepository> adRepositoryProvider,
      Provider<ConfigManager> privacyRepositoryProvider,
      Provider<LocationRepository> locationServiceProvider,
      Provider<CarpoolRepository> paymentRepositoryProvider,
      Provider<PassengerRepository> userRepository2Provider) {
    return new CarpoolDetailPresenter_Factory(membersInjector, viewProvider, mapManagerProvider, orderRepositoryProvider, socketRepositoryProvider, adRepositoryProvider, privacyRepositoryProvider, locationServiceProvider, paymentRepositoryProvider, userRepository2Provider);
  }
}
