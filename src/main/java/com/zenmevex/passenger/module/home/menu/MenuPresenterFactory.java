/*
 * Builds MenuPresenter objects for Dagger. Each get() call reads one value from each of seven
 * constructor providers and constructs a new presenter with them. It then passes the presenter to
 * the members injector, so its field dependencies are filled before it is returned. Apart from the
 * eight providers fixed at construction the factory holds no state, so every call repeats the
 * provider lookups.
 */
package com.zenmevex.passenger.module.home.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
  /**
   * Applied after construction to fill the presenter's fields that the constructor does not take.
   */
  private final MembersInjector<MenuPresenter> membersInjector;

  private final Provider<MenuView> viewProvider;

  /**
   * The provider field names do not follow the types they supply. Only the argument order in get()
   * decides which constructor parameter each value reaches.
   */
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<BookingPresenter> configProvider;

  private final Provider<HomeRepository> cityProvider;

  private final Provider<SupportRepository> orderProvider;

  private final Provider<AccountRepository> userProvider;

  private final Provider<LocationRepository> locationProvider;

  public MenuPresenterFactory(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuView> viewProvider,
      Provider<PassengerRepository> repositoryProvider,
      Provider<BookingPresenter> configProvider,
      Provider<HomeRepository> cityProvider,
      Provider<SupportRepository> orderProvider,
      Provider<AccountRepository> userProvider,
      Provider<LocationRepository> locationProvider) {
    // Parameter order here and in create() must match, since every provider has a distinct generic
    // type but is assigned by position.
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.cityProvider = cityProvider;
    this.orderProvider = orderProvider;
    this.userProvider = userProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public MenuPresenter get() {
    // Construction comes first and field injection second, so MenuPresenter's constructor cannot
    // rely on injected fields such as cache. Each get() call on a provider may yield a fresh
    // dependency unless that provider caches.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MenuPresenter(
            viewProvider.get(),
            repositoryProvider.get(),
            configProvider.get(),
            cityProvider.get(),
            orderProvider.get(),
            userProvider.get(),
            locationProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it only forwards all eight arguments.
   */
  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuView> viewProvider,
      Provider<PassengerRepository> repositoryProvider,
      Provider<BookingPresenter> configProvider,
      Provider<HomeRepository> cityProvider,
      Provider<SupportRepository> orderProvider,
      Provider<AccountRepository> userProvider,
      Provider<LocationRepository> locationProvider) {
    return new MenuPresenterFactory(membersInjector, viewProvider, repositoryProvider, configProvider, cityProvider, orderProvider, userProvider, locationProvider);
  }
}
