/*
 * Builds GoodsOrderPresenter instances for Dagger: each get() call pulls one value from each of
 * seven providers, passes them to the presenter's constructor, and then runs the members injector
 * over the new object before returning it. Nothing is cached, so every call yields a fresh
 * presenter and a fresh lookup on every provider. The static create method and the constructor
 * take the same eight arguments in the same order and only store them.
 */
package com.zenmevex.passenger.module.home.goods;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressPresenterFactory implements Factory<GoodsOrderPresenter> {
  /**
   * Applied to each new presenter after its constructor returns, so field injection always works
   * on a fully built object.
   */
  private final MembersInjector<GoodsOrderPresenter> membersInjector;

  private final Provider<GoodsHomeView> goodsHomeViewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<BookingPresenter> bookingPresenterProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public GoodsAddressPresenterFactory(
      MembersInjector<GoodsOrderPresenter> membersInjector,
      Provider<GoodsHomeView> goodsHomeViewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<BookingPresenter> bookingPresenterProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.membersInjector = membersInjector;
    this.goodsHomeViewProvider = goodsHomeViewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Constructor arguments are pulled in the constructor's parameter order: view, location,
   * passenger, carpool, booking presenter, address, config. MembersInjectors.injectMembers hands
   * the instance to membersInjector and returns that same instance.
   */
  @Override
  public GoodsOrderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsOrderPresenter(
            goodsHomeViewProvider.get(),
            locationRepositoryProvider.get(),
            passengerRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            bookingPresenterProvider.get(),
            addressRepositoryProvider.get(),
            configManagerProvider.get()));
  }

  /**
   * Adds no checks and only forwards its arguments, in the same order, to the constructor.
   */
  public static Factory<GoodsOrderPresenter> create(
      MembersInjector<GoodsOrderPresenter> membersInjector,
      Provider<GoodsHomeView> goodsHomeViewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<BookingPresenter> bookingPresenterProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new GoodsAddressPresenterFactory(
        membersInjector,
        goodsHomeViewProvider,
        locationRepositoryProvider,
        passengerRepositoryProvider,
        carpoolRepositoryProvider,
        bookingPresenterProvider,
        addressRepositoryProvider,
        configManagerProvider);
  }
}
