/*
 * Fills a HomeControlsFragment's injected fields from four providers stored at creation.
 * injectMembers first passes the PassengerRepository provider to AuthBaseActivityMembersInjector.
 * It then sets presenter, prefs and serviceTypeStore with one get() each, so every call pulls
 * fresh values from whatever the providers return.
 */
package com.zenmevex.passenger.module.home.controls;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeControlsFragment_MembersInjector implements MembersInjector<HomeControlsFragment> {
    private final Provider<PassengerRepository> passengerRepositoryProvider;

    private final Provider<HomePresenter> presenterProvider;

    private final Provider<PreferenceUtils> prefsProvider;

    private final Provider<BookingPresenter> serviceTypeStoreProvider;

    public HomeControlsFragment_MembersInjector(
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomePresenter> presenterProvider,
            Provider<PreferenceUtils> prefsProvider,
            Provider<BookingPresenter> serviceTypeStoreProvider) {
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.presenterProvider = presenterProvider;
        this.prefsProvider = prefsProvider;
        this.serviceTypeStoreProvider = serviceTypeStoreProvider;
    }

    /**
     * Static counterpart of the constructor, called by DaggerHomeControlsComponent; it stores the
     * providers without calling them.
     */
    public static MembersInjector<HomeControlsFragment> create(
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomePresenter> presenterProvider,
            Provider<PreferenceUtils> prefsProvider,
            Provider<BookingPresenter> serviceTypeStoreProvider) {
        return new HomeControlsFragment_MembersInjector(
                passengerRepositoryProvider, presenterProvider, prefsProvider, serviceTypeStoreProvider);
    }

    @Override
    public void injectMembers(HomeControlsFragment instance) {
        // A null fragment fails here before any provider is consulted.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The repository goes through the shared base-class injector, which receives the provider
        // itself rather than a value.
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
        // When wired through DaggerHomeControlsComponent, this get builds a new presenter on every
        // call, because that provider does not cache.
        instance.presenter = presenterProvider.get();
        instance.prefs = prefsProvider.get();
        instance.serviceTypeStore = serviceTypeStoreProvider.get();
    }
}
