/*
 * Fills LaunchActivity's four injected fields from four sources and calls get() on each once per
 * call to a. The constructor and create take the sources in the order PreferenceUtils,
 * BookingPresenter, HomeRepository, ConfigManager. Each source is stored in the field declared
 * with its type, and a then assigns prefs2, configRepository, adManager and apiService from the
 * source of the matching type.
 */
package com.zenmevex.passenger.module.launch;

import c.a_2;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class LaunchActivityMembersInjector implements a_2<LaunchActivity> {
    private final d.a.a_2<BookingPresenter> configRepoProvider;
    private final d.a.a_2<HomeRepository> adApiProvider;
    private final d.a.a_2<ConfigManager> apiServiceProvider;
    private final d.a.a_2<PreferenceUtils> prefsProvider;

    /**
     * Arguments are routed by type rather than by parameter name: the PreferenceUtils source goes
     * to prefsProvider, BookingPresenter to configRepoProvider, HomeRepository to adApiProvider
     * and ConfigManager to apiServiceProvider.
     */
    public LaunchActivityMembersInjector(d.a.a_2<PreferenceUtils> dagger,
                                         d.a.a_2<BookingPresenter> prefsProvider,
                                         d.a.a_2<HomeRepository> configRepoProvider,
                                         d.a.a_2<ConfigManager> adApiProvider) {
        this.prefsProvider = dagger;
        this.configRepoProvider = prefsProvider;
        this.adApiProvider = configRepoProvider;
        this.apiServiceProvider = adApiProvider;

    }

    public static a_2<LaunchActivity> create(d.a.a_2<PreferenceUtils> dagger,
                                             d.a.a_2<BookingPresenter> prefsProvider,
                                             d.a.a_2<HomeRepository> configRepoProvider,
                                             d.a.a_2<ConfigManager> adApiProvider) {
        return new LaunchActivityMembersInjector(dagger, prefsProvider, configRepoProvider, adApiProvider);
    }

    @Override
    public void a(LaunchActivity instance) {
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
