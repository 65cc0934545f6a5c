/*
 * Fills LaunchActivity's four injected fields from four sources and calls get() on each once per
 * call to injectMembers. The constructor and create take the sources in the order PreferenceUtils,
 * BookingPresenter, HomeRepository, ConfigManager. Each source is stored in the field declared
 * with its type, and injectMembers then assigns prefs2, configRepository, adManager and apiService from the
 * source of the matching type.
 */
package com.zenmevex.passenger.module.launch;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<BookingPresenter> configRepoProvider;
    private final Provider<HomeRepository> adApiProvider;
    private final Provider<ConfigManager> apiServiceProvider;
    private final Provider<PreferenceUtils> prefsProvider;

    /**
     * Arguments are routed by type rather than by parameter name: the PreferenceUtils source goes
     * to prefsProvider, BookingPresenter to configRepoProvider, HomeRepository to adApiProvider
     * and ConfigManager to apiServiceProvider.
     */
    public LaunchActivityMembersInjector(Provider<PreferenceUtils> dagger,
                                         Provider<BookingPresenter> prefsProvider,
                                         Provider<HomeRepository> configRepoProvider,
                                         Provider<ConfigManager> adApiProvider) {
        this.prefsProvider = dagger;
        this.configRepoProvider = prefsProvider;
        this.adApiProvider = configRepoProvider;
        this.apiServiceProvider = adApiProvider;

    }

    public static MembersInjector<LaunchActivity> create(Provider<PreferenceUtils> dagger,
                                             Provider<BookingPresenter> prefsProvider,
                                             Provider<HomeRepository> configRepoProvider,
                                             Provider<ConfigManager> adApiProvider) {
        return new LaunchActivityMembersInjector(dagger, prefsProvider, configRepoProvider, adApiProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // A null instance throws NullPointerException with this message before any field is
        // written.
        Objects
                .requireNonNull(instance, "Cannot inject members into a null reference");
        instance.prefs2 = prefsProvider.get();
        instance.configRepository = configRepoProvider.get();
        instance.adManager = adApiProvider.get();
        instance.apiService = apiServiceProvider.get();
    }
}
