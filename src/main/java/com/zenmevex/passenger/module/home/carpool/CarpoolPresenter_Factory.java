/*
 * Builds a CarpoolPresenter for dependency injection. It holds nine providers, each get() takes
 * one value from each and passes them positionally to the presenter's constructor, and the
 * membersInjector then fills the remaining members. Nothing is cached, so every get() builds a new
 * presenter and calls each provider's get() again. Whether those values are shared depends on the
 * providers passed in.
 */
package com.zenmevex.passenger.module.home.carpool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;

import javax.inject.Provider;

public final class CarpoolPresenter_Factory implements Factory<CarpoolPresenter> {
  /**
   * Runs after construction, so the constructor cannot rely on any member this injector sets.
   */
  private final MembersInjector<CarpoolPresenter> membersInjector;

  private final Provider<CarpoolView> navigatorProvider;

  private final Provider<LocationRepository> configProvider;

  private final Provider<PassengerRepository> repoProvider;

  private final Provider<OrderRepository> sessionProvider;

  private final Provider<BookingPresenter> cityProvider;

  private final Provider<CarpoolRepository> orderProvider;

  private final Provider<AddressRepository> priceProvider;

  private final Provider<HomeRepository> userProvider;

  private final Provider<ConfigManager> cacheProvider;

  /**
   * get() passes these providers to the constructor in this order, so the order decides which
   * constructor parameter each type reaches.
   */
  public CarpoolPresenter_Factory(
      MembersInjector<CarpoolPresenter> membersInjector,
      Provider<CarpoolView> navigatorProvider,
      Provider<LocationRepository> configProvider,
      Provider<PassengerRepository> repoProvider,
      Provider<OrderRepository> sessionProvider,
      Provider<BookingPresenter> cityProvider,
      Provider<CarpoolRepository> orderProvider,
      Provider<AddressRepository> priceProvider,
      Provider<HomeRepository> userProvider,
      Provider<ConfigManager> cacheProvider) {
    this.membersInjector = membersInjector;
    this.navigatorProvider = navigatorProvider;
    this.configProvider = configProvider;
    this.repoProvider = repoProvider;
    this.sessionProvider = sessionProvider;
    this.cityProvider = cityProvider;
    this.orderProvider = orderProvider;
    this.priceProvider = priceProvider;
    this.userProvider = userProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CarpoolPresenter get() {
    // Builds the presenter first, then runs the member injector on it and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector,
        new CarpoolPresenter(navigatorProvider.get(), configProvider.get(), repoProvider.get(), sessionProvider.get(), cityProvider.get(), orderProvider.get(), priceProvider.get(), userProvider.get(), cacheProvider.get()));
  }

  /**
   * Same as the constructor; it lets callers hold the result as a plain Factory.
   */
  public static Factory<CarpoolPresenter> create(
      MembersInjector<CarpoolPresenter> membersInjector,
      Provider<CarpoolView> navigatorProvider,
      Provider<LocationRepository> configProvider,
      Provider<PassengerRepository> repoProvider,
      Provider<OrderRepository> sessionProvider,
      Provider<BookingPresenter> cityProvider,
      Provider<CarpoolRepository> orderProvider,
      Provider<AddressRepository> priceProvider,
      Provider<HomeRepository> userProvider,
      Provider<ConfigManager> cacheProvider) {
    return new CarpoolPresenter_Factory(membersInjector, navigatorProvider, configProvider, repoProvider, sessionProvider, cityProvider, orderProvider, priceProvider, userProvider, cacheProvider);
  }
}
