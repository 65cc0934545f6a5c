package com.zenmevex.passenger.config.remote;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;
import com.zenmevex.passenger.api.FareApi;

public final class ConfigApiFactory implements c.b.b_2<ConfigRepository> {
    private final d.a.a_2<AccountApi> tokenServiceProvider;
    private final d.a.a_2<CarApi> privateNumberServiceProvider;
    private final d.a.a_2<FareApi> configServiceProvider;

    public ConfigApiFactory(
            d.a.a_2<AccountApi> tokenServiceProvider,
            d.a.a_2<CarApi> privateNumberServiceProvider,
            d.a.a_2<FareApi> configServiceProvider) {
        this.tokenServiceProvider = tokenServiceProvider;
        this.privateNumberServiceProvider = privateNumberServiceProvider;
        this.configServiceProvider = configServiceProvider;
    }

    @Override
    public ConfigRepository get() {
        return new ConfigRepository(tokenServiceProvider.get(), privateNumberServiceProvider.get(), configServiceProvider.get());
    }

    public static c.b.b_2<ConfigRepository> create(
            d.a.a_2<AccountApi> tokenServiceProvider,
            d.a.a_2<CarApi> privateNumberServiceProvider,
            d.a.a_2<FareApi> configServiceProvider) {
        return new ConfigApiFactory(tokenServiceProvider, privateNumberServiceProvider, configServiceProvider);
    }
}
