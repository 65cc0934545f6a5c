package com.zenmevex.passenger.module.home.goods;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressPresenterFactory implements b_2<GoodsOrderPresenter> {
  private final a_2<GoodsOrderPresenter> membersInjector;

  private final d.a.a_2<GoodsHomeView> goodsHomeViewProvider;

  private final d.a.a_2<LocationRepository> locationRepositoryProvider;

  private final d.a.a_2<PassengerRepository> passengerRepositoryProvider;

  private final d.a.a_2<CarpoolRepository> carpoolRepositoryProvider;

  private final d.a.a_2<BookingPresenter> bookingPresenterProvider;

  private final d.a.a_2<AddressRepository> addressRepositoryProvider;

  private final d.a.a_2<ConfigManager> configManagerProvider;

  public GoodsAddressPresenterFactory(
      a_2<GoodsOrderPresenter> membersInjector,
      d.a.a_2<GoodsHomeView> goodsHomeViewProvider,
      d.a.a_2<LocationRepository> locationRepositoryProvider,
      d.a.a_2<PassengerRepository> passengerRepositoryProvider,
      d.a.a_2<CarpoolRepository> carpoolRepositoryProvider,
      d.a.a_2<BookingPresenter> bookingPresenterProvider,
      d.a.a_2<AddressRepository> addressRepositoryProvider,
      d.a.a_2<ConfigManager> configManagerProvider) {
    this.membersInjector = membersInjector;
    this.goodsHomeViewProvider = goodsHomeViewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public GoodsOrderPresenter get() {
    return c_2.a(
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

  public static b_2<GoodsOrderPresenter> create(
      a_2<GoodsOrderPresenter> membersInjector,
      d.a.a_2<GoodsHomeView> goodsHomeViewProvider,
      d.a.a_2<LocationRepository> locationRepositoryProvider,
      d.a.a_2<PassengerRepository> passengerRepositoryProvider,
      d.a.a_2<CarpoolRepository> carpoolRepositoryProvider,
      d.a.a_2<BookingPresenter> bookingPresenterProvider,
      d.a.a_2<AddressRepository> addressRepositoryProvider,
      d.a.a_2<ConfigManager> configManagerProvider) {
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
