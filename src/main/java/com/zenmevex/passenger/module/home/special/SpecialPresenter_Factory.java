/*
 * Builds a SpecialHomePresenter on each get. It reads the view and seven dependencies from their
 * providers, passes them to the constructor, then runs the members injector on the new object. The
 * argument order is view, LocationRepository, AddressRepository, PassengerRepository,
 * OrderRepository, BookingPresenter, ConfigManager, HomeRepository. That order must match
 * SpecialHomePresenter's constructor. No instance is cached, so every get returns a separate
 * presenter.
 */
package com.zenmevex.passenger.module.home.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class SpecialPresenter_Factory implements Factory<SpecialHomePresenter> {
  /**
   * Applied after construction to fill fields the constructor does not set.
   */
  private final MembersInjector<SpecialHomePresenter> presenterProvider;

  private final Provider<SpecialHomeView> viewProvider;

  /**
   * fieldProvider0 to fieldProvider6 follow the constructor's parameter order, not the order in
   * which DaggerHomeComponent declares its providers.
   */
  private final Provider<LocationRepository> fieldProvider0;

  private final Provider<AddressRepository> fieldProvider1;

  private final Provider<PassengerRepository> fieldProvider2;

  private final Provider<OrderRepository> fieldProvider3;

  private final Provider<BookingPresenter> fieldProvider4;

  private final Provider<ConfigManager> fieldProvider5;

  private final Provider<HomeRepository> fieldProvider6;

  public SpecialPresenter_Factory(MembersInjector<SpecialHomePresenter> presenterProvider, Provider<SpecialHomeView> viewProvider, Provider<LocationRepository> fieldProvider0, Provider<AddressRepository> fieldProvider1, Provider<PassengerRepository> fieldProvider2, Provider<OrderRepository> fieldProvider3, Provider<BookingPresenter> fieldProvider4, Provider<ConfigManager> fieldProvider5, Provider<HomeRepository> fieldProvider6) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.fieldProvider0 = fieldProvider0;
    this.fieldProvider1 = fieldProvider1;
    this.fieldProvider2 = fieldProvider2;
    this.fieldProvider3 = fieldProvider3;
    this.fieldProvider4 = fieldProvider4;
    this.fieldProvider5 = fieldProvider5;
    this.fieldProvider6 = fieldProvider6;
  }

  @Override
  public SpecialHomePresenter get() {
    // Every provider is read at this moment, so each presenter receives whatever the AppComponent
    // returns at that time.
    return MembersInjectors.injectMembers(presenterProvider, new SpecialHomePresenter(viewProvider.get(), fieldProvider0.get(), fieldProvider1.get(), fieldProvider2.get(), fieldProvider3.get(), fieldProvider4.get(), fieldProvider5.get(), fieldProvider6.get()));
  }

  /**
   * Static creator used by DaggerHomeComponent; its argument order matches the constructor.
   */
  public static Factory<SpecialHomePresenter> create(MembersInjector<SpecialHomePresenter> presenterProvider, Provider<SpecialHomeView> viewProvider, Provider<LocationRepository> fieldProvider0, Provider<AddressRepository> fieldProvider1, Provider<PassengerRepository> fieldProvider2, Provider<OrderRepository> fieldProvider3, Provider<BookingPresenter> fieldProvider4, Provider<ConfigManager> fieldProvider5, Provider<HomeRepository> fieldProvider6) {
    return new SpecialPresenter_Factory(presenterProvider, viewProvider, fieldProvider0, fieldProvider1, fieldProvider2, fieldProvider3, fieldProvider4, fieldProvider5, fieldProvider6);
  }
}
