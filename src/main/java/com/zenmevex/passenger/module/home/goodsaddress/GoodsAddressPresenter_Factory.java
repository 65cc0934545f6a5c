/*
 * Builds a new GoodsAddressPresenter on every get. It pulls the view, route state, carpool
 * repository, address repository and preference store from their providers and calls the
 * constructor. It then passes the instance and the members injector to c_2.a and returns that
 * call's result. The factory keeps providers rather than their values, so each presenter gets
 * whatever the providers yield at that moment.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.utils.PreferenceUtils;

public final class GoodsAddressPresenter_Factory implements b_2<GoodsAddressPresenter> {
  /**
   * Supplies the field injection applied after construction; the constructor arguments come from
   * the five providers below.
   */
  private final a_2<GoodsAddressPresenter> membersInjector;
  private final d.a.a_2<GoodsAddressView> viewProvider;
  private final d.a.a_2<BookingPresenter> routeStateProvider;
  private final d.a.a_2<CarpoolRepository> historyRepositoryProvider;
  private final d.a.a_2<AddressRepository> addressRepositoryProvider;
  private final d.a.a_2<PreferenceUtils> storeProvider;

  public GoodsAddressPresenter_Factory(a_2<GoodsAddressPresenter> membersInjector, d.a.a_2<GoodsAddressView> viewProvider, d.a.a_2<BookingPresenter> routeStateProvider, d.a.a_2<CarpoolRepository> historyRepositoryProvider, d.a.a_2<AddressRepository> addressRepositoryProvider, d.a.a_2<PreferenceUtils> storeProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.routeStateProvider = routeStateProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GoodsAddressPresenter get() {
    // The presenter is constructed before c_2.a runs, so its constructor cannot rely on anything
    // the members injector sets.
    return c_2.a(
        membersInjector,
        new GoodsAddressPresenter(
            viewProvider.get(),
            routeStateProvider.get(),
            historyRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            storeProvider.get()));
  }

  /**
   * The static entry the component uses; it only stores the providers and calls none of them until
   * get.
   */
  public static b_2<GoodsAddressPresenter> create(a_2<GoodsAddressPresenter> membersInjector, d.a.a_2<GoodsAddressView> viewProvider, d.a.a_2<BookingPresenter> routeStateProvider, d.a.a_2<CarpoolRepository> historyRepositoryProvider, d.a.a_2<AddressRepository> addressRepositoryProvider, d.a.a_2<PreferenceUtils> storeProvider) {
    return new GoodsAddressPresenter_Factory(membersInjector, viewProvider, routeStateProvider, historyRepositoryProvider, addressRepositoryProvider, storeProvider);
  }
}
