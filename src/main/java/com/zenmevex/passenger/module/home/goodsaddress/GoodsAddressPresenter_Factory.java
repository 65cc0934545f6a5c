/*
 * Builds a new GoodsAddressPresenter on every get. It pulls the view, route state, carpool
 * repository, address repository and preference store from their providers and calls the
 * constructor. It then passes the instance and the members injector to MembersInjectors.injectMembers and returns that
 * call's result. The factory keeps providers rather than their values, so each presenter gets
 * whatever the providers yield at that moment.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.utils.PreferenceUtils;

public final class GoodsAddressPresenter_Factory implements Factory<GoodsAddressPresenter> {
  /**
   * Supplies the field injection applied after construction; the constructor arguments come from
   * the five providers below.
   */
  private final MembersInjector<GoodsAddressPresenter> membersInjector;
  private final Provider<GoodsAddressView> viewProvider;
  private final Provider<BookingPresenter> routeStateProvider;
  private final Provider<CarpoolRepository> historyRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<PreferenceUtils> storeProvider;

  public GoodsAddressPresenter_Factory(MembersInjector<GoodsAddressPresenter> membersInjector, Provider<GoodsAddressView> viewProvider, Provider<BookingPresenter> routeStateProvider, Provider<CarpoolRepository> historyRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PreferenceUtils> storeProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.routeStateProvider = routeStateProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GoodsAddressPresenter get() {
    // The presenter is constructed before MembersInjectors.injectMembers runs, so its constructor cannot rely on anything
    // the members injector sets.
    return MembersInjectors.injectMembers(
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
  public static Factory<GoodsAddressPresenter> create(MembersInjector<GoodsAddressPresenter> membersInjector, Provider<GoodsAddressView> viewProvider, Provider<BookingPresenter> routeStateProvider, Provider<CarpoolRepository> historyRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PreferenceUtils> storeProvider) {
    return new GoodsAddressPresenter_Factory(membersInjector, viewProvider, routeStateProvider, historyRepositoryProvider, addressRepositoryProvider, storeProvider);
  }
}
