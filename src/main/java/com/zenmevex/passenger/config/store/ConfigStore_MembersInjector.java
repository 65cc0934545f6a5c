/*
 * Fills the package-private cache field of a ConfigStore from the provider. injectMembers rejects
 * a null instance with NullPointerException and asks the provider again on every call, and create
 * builds a new injector around a given provider.
 */
package com.zenmevex.passenger.config.store;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class ConfigStore_MembersInjector implements MembersInjector<ConfigStore> {
    private final Provider<PreferenceUtils> cacheProvider;

    public ConfigStore_MembersInjector(Provider<PreferenceUtils> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void injectMembers(ConfigStore instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.cache = cacheProvider.get();
    }

    public static MembersInjector<ConfigStore> create(Provider<PreferenceUtils> cacheProvider) {
        return new ConfigStore_MembersInjector(cacheProvider);
    }
}
