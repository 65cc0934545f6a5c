package com.zenmevex.passenger.config.store;

import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class ConfigStore_MembersInjector implements c.a_2<ConfigStore> {
    private final d.a.a_2<PreferenceUtils> cacheProvider;

    public ConfigStore_MembersInjector(d.a.a_2<PreferenceUtils> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void a(ConfigStore instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.cache = cacheProvider.get();
    }

    public static c.a_2<ConfigStore> create(d.a.a_2<PreferenceUtils> cacheProvider) {
        return new ConfigStore_MembersInjector(cacheProvider);
    }
}
