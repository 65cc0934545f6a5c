/*
 * Fills the five package-private dependency fields of a MainActivity from providers supplied at
 * construction. create and the constructor take the same five providers in the same order and
 * build the same thing.
 */
package com.zenmevex.passenger.module.home;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected MainActivity field, each kept for the life of this injector.
   */
  private final Provider<BookingPresenter> homeControllerProvider;

  private final Provider<OrderRepository> orderApiProvider;

  private final Provider<PassengerRepository> userSessionProvider;

  private final Provider<AddressRepository> locationHelperProvider;

  private final Provider<ConfigManager> chatManagerProvider;

  public MainActivity_MembersInjector(Provider<BookingPresenter> homeControllerProvider,
      Provider<OrderRepository> orderApiProvider,
      Provider<PassengerRepository> userSessionProvider,
      Provider<AddressRepository> locationHelperProvider,
      Provider<ConfigManager> chatManagerProvider) {
    this.homeControllerProvider = homeControllerProvider;
    this.orderApiProvider = orderApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BookingPresenter> homeControllerProvider,
      Provider<OrderRepository> orderApiProvider,
      Provider<PassengerRepository> userSessionProvider,
      Provider<AddressRepository> locationHelperProvider,
      Provider<ConfigManager> chatManagerProvider) {
    // Same as calling the constructor; the argument order must match the parameter list, because
    // providers of different types cannot be swapped without a compile error only when their types
    // differ.
    return new MainActivity_MembersInjector(homeControllerProvider, orderApiProvider, userSessionProvider, locationHelperProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in the field order shown.
    instance.homeController = homeControllerProvider.get();
    instance.orderApi = orderApiProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.chatManager = chatManagerProvider.get();
  }
}
