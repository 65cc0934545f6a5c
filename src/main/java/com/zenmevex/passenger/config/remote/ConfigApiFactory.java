/*
 * Builds ConfigRepository objects for Dagger from three providers. Each get() asks every provider
 * once and passes the results to the constructor in the order AccountApi, CarApi, FareApi, and the
 * static create wraps the same three providers in a new factory.
 */
package com.zenmevex.passenger.config.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;
import com.zenmevex.passenger.api.FareApi;

public final class ConfigApiFactory implements Factory<ConfigRepository> {
    private final Provider<AccountApi> tokenServiceProvider;
    private final Provider<CarApi> privateNumberServiceProvider;
    private final Provider<FareApi> configServiceProvider;

    public ConfigApiFactory(
            Provider<AccountApi> tokenServiceProvider,
            Provider<CarApi> privateNumberServiceProvider,
            Provider<FareApi> configServiceProvider) {
        this.tokenServiceProvider = tokenServiceProvider;
        this.privateNumberServiceProvider = privateNumberServiceProvider;
        this.configServiceProvider = configServiceProvider;
    }

    @Override
    public ConfigRepository get() {
        // A new ConfigRepository is built on every call, so whether its API objects are shared
        // depends only on how the providers behave.
        return new ConfigRepository(tokenServiceProvider.get(), privateNumberServiceProvider.get(), configServiceProvider.get());
    }

    public static Factory<ConfigRepository> create(
            Provider<AccountApi> tokenServiceProvider,
            Provider<CarApi> privateNumberServiceProvider,
            Provider<FareApi> configServiceProvider) {
        return new ConfigApiFactory(tokenServiceProvider, privateNumberServiceProvider, configServiceProvider);
    }
}
