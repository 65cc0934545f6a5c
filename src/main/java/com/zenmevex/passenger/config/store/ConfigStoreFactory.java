package com.zenmevex.passenger.config.store;

public final class ConfigStoreFactory implements c.b.b_2<ConfigStore> {
    private final c.a_2<ConfigStore> membersInjector;

    public ConfigStoreFactory(c.a_2<ConfigStore> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ConfigStore get() {
        return c.b.c_2.a(membersInjector, new ConfigStore());
    }

    public static c.b.b_2<ConfigStore> create(c.a_2<ConfigStore> membersInjector) {
        return new ConfigStoreFactory(membersInjector);
    }
}
