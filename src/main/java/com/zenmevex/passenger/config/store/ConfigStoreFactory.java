/*
 * Builds each ConfigStore with its no-argument constructor and runs the members injector on it
 * before returning, so the cache field is already set on every instance this factory hands out.
 */
package com.zenmevex.passenger.config.store;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;
public final class ConfigStoreFactory implements Factory<ConfigStore> {
    private final MembersInjector<ConfigStore> membersInjector;

    public ConfigStoreFactory(MembersInjector<ConfigStore> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ConfigStore get() {
        return MembersInjectors.injectMembers(membersInjector, new ConfigStore());
    }

    public static Factory<ConfigStore> create(MembersInjector<ConfigStore> membersInjector) {
        return new ConfigStoreFactory(membersInjector);
    }
}
