/*
 * Builds MapPresenter instances for dependency injection. Each get() call takes one value from
 * every provider, passes them to the presenter's constructor in its parameter order, then runs the
 * members injector on the new presenter before returning it. create is a static shortcut to the
 * constructor.
 */
package com.zenmevex.passenger.module.map;

import dagger.MembersInjector;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
    /**
     * Applied after construction to fill the presenter's injectable members.
     */
    private final MembersInjector<MapPresenter> membersInjector;
    private final Provider<MapFragmentView> viewProvider;
    private final Provider<AddressRepository> snapshotRepositoryProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<HomeRepository> driverRepositoryProvider;
    private final Provider<BookingPresenter> appStateProvider;
    private final Provider<LocationRepository> mapModelProvider;
    private final Provider<PreferenceUtils> configStoreProvider;

    public MapPresenterFactory(MembersInjector<MapPresenter> membersInjector,
                               Provider<MapFragmentView> viewProvider,
                               Provider<AddressRepository> snapshotRepositoryProvider,
                               Provider<PassengerRepository> passengerRepositoryProvider,
                               Provider<HomeRepository> driverRepositoryProvider,
                               Provider<BookingPresenter> appStateProvider,
                               Provider<LocationRepository> mapModelProvider,
                               Provider<PreferenceUtils> configStoreProvider) {

        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.snapshotRepositoryProvider = snapshotRepositoryProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.appStateProvider = appStateProvider;
        this.mapModelProvider = mapModelProvider;
        this.configStoreProvider = configStoreProvider;
    }

    /**
     * Returns a new presenter on every call; nothing is cached between calls.
     */
    @Override
    public MapPresenter get() {
        // The argument order must match the constructor: view, address, passenger, home, booking,
        // location, then preferences.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MapPresenter(
                        viewProvider.get(),
                        snapshotRepositoryProvider.get(),
                        passengerRepositoryProvider.get(),
                        driverRepositoryProvider.get(),
                        appStateProvider.get(),
                        mapModelProvider.get(),
                        configStoreProvider.get()));
    }

    /**
     * Only wraps the constructor, keeping its argument order.
     */
    public static Factory<MapPresenter> create(
            MembersInjector<MapPresenter> membersInjector,
            Provider<MapFragmentView> viewProvider,
            Provider<AddressRepository> snapshotRepositoryProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomeRepository> driverRepositoryProvider,
            Provider<BookingPresenter> appStateProvider,
            Provider<LocationRepository> mapModelProvider,
            Provider<PreferenceUtils> configStoreProvider) {
        return new MapPresenterFactory(
                membersInjector,
                viewProvider,
                snapshotRepositoryProvider,
                passengerRepositoryProvider,
                driverRepositoryProvider,
                appStateProvider,
                mapModelProvider,
                configStoreProvider);
    }
}
