package com.zenmevex.passenger.module.selectaddress;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectAddressPresenter_Factory implements b_2<SelectAddressPresenter> {

    private final a_2<SelectAddressPresenter> membersInjector;
    private final d.a.a_2<LocationRepository> addressRepositoryProvider;
    private final d.a.a_2<PassengerRepository> accountManagerProvider;
    private final d.a.a_2<AddressRepository> addressStoreProvider;
    private final d.a.a_2<ConfigManager> limitRepositoryProvider;
    private final d.a.a_2<SelectAddressView> viewProvider;
    private final d.a.a_2<CarpoolRepository> geoCoderProvider;
    private final d.a.a_2<BookingPresenter> orderInfoProvider;

    public SelectAddressPresenter_Factory(a_2<SelectAddressPresenter> membersInjector, d.a.a_2<LocationRepository> addressRepositoryProvider, d.a.a_2<PassengerRepository> accountManagerProvider, d.a.a_2<AddressRepository> addressStoreProvider, d.a.a_2<ConfigManager> limitRepositoryProvider, d.a.a_2<SelectAddressView> viewProvider, d.a.a_2<CarpoolRepository> geoCoderProvider, d.a.a_2<BookingPresenter> orderInfoProvider) {
        this.membersInjector = membersInjector;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.addressStoreProvider = addressStoreProvider;
        this.limitRepositoryProvider = limitRepositoryProvider;
        this.viewProvider = viewProvider;
        this.geoCoderProvider = geoCoderProvider;
        this.orderInfoProvider = orderInfoProvider;
    }

    public static b_2<SelectAddressPresenter> create(
            a_2<SelectAddressPresenter> membersInjector,
            d.a.a_2<LocationRepository> addressRepositoryProvider,
            d.a.a_2<PassengerRepository> accountManagerProvider,
            d.a.a_2<AddressRepository> addressStoreProvider,
            d.a.a_2<ConfigManager> limitRepositoryProvider,
            d.a.a_2<SelectAddressView> viewProvider,
            d.a.a_2<CarpoolRepository> geoCoderProvider,
            d.a.a_2<BookingPresenter> orderInfoProvider) {
        return new SelectAddressPresenter_Factory(membersInjector, addressRepositoryProvider, accountManagerProvider, addressStoreProvider, limitRepositoryProvider, viewProvider, geoCoderProvider, orderInfoProvider);
    }

    @Override
    public SelectAddressPresenter get() {
        return c_2.a(
                membersInjector,
                new SelectAddressPresenter(addressRepositoryProvider.get(), accountManagerProvider.get(), addressStoreProvider.get(), limitRepositoryProvider.get(), viewProvider.get(), geoCoderProvider.get(), orderInfoProvider.get()));
    }
}
