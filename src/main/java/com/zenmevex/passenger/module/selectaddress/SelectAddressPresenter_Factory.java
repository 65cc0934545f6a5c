/*
 * Creates a new SelectAddressPresenter on each get call. It takes one value from each of seven
 * providers, passes them in constructor order, and then applies the members injector to set the
 * inherited fields. Nothing is cached here, so every get builds a fresh presenter.
 */
package com.zenmevex.passenger.module.selectaddress;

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

public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {

    private final MembersInjector<SelectAddressPresenter> membersInjector;
    private final Provider<LocationRepository> addressRepositoryProvider;
    private final Provider<PassengerRepository> accountManagerProvider;
    private final Provider<AddressRepository> addressStoreProvider;
    private final Provider<ConfigManager> limitRepositoryProvider;
    private final Provider<SelectAddressView> viewProvider;
    private final Provider<CarpoolRepository> geoCoderProvider;
    private final Provider<BookingPresenter> orderInfoProvider;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public SelectAddressPresenter_Factory(MembersInjector<SelectAddressPresenter> membersInjector, Provider<LocationRepository> addressRepositoryProvider, Provider<PassengerRepository> accountManagerProvider, Provider<AddressRepository> addressStoreProvider, Provider<ConfigManager> limitRepositoryProvider, Provider<SelectAddressView> viewProvider, Provider<CarpoolRepository> geoCoderProvider, Provider<BookingPresenter> orderInfoProvider) {
        this.membersInjector = membersInjector;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.addressStoreProvider = addressStoreProvider;
        this.limitRepositoryProvider = limitRepositoryProvider;
        this.viewProvider = viewProvider;
        this.geoCoderProvider = geoCoderProvider;
        this.orderInfoProvider = orderInfoProvider;
    }

    public static Factory<SelectAddressPresenter> create(
            MembersInjector<SelectAddressPresenter> membersInjector,
            Provider<LocationRepository> addressRepositoryProvider,
            Provider<PassengerRepository> accountManagerProvider,
            Provider<AddressRepository> addressStoreProvider,
            Provider<ConfigManager> limitRepositoryProvider,
            Provider<SelectAddressView> viewProvider,
            Provider<CarpoolRepository> geoCoderProvider,
            Provider<BookingPresenter> orderInfoProvider) {
        return new SelectAddressPresenter_Factory(membersInjector, addressRepositoryProvider, accountManagerProvider, addressStoreProvider, limitRepositoryProvider, viewProvider, geoCoderProvider, orderInfoProvider);
    }

    @Override
    public SelectAddressPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new presenter and returns that
        // same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SelectAddressPresenter(addressRepositoryProvider.get(), accountManagerProvider.get(), addressStoreProvider.get(), limitRepositoryProvider.get(), viewProvider.get(), geoCoderProvider.get(), orderInfoProvider.get()));
    }
}
