package com.zenmevex.passenger.config;

import c.b.b_2;
import com.zenmevex.passenger.config.remote.ConfigRepository;
import com.zenmevex.passenger.config.store.ConfigStore;
import d.a.a_2;

public final class ConfigManagerFactory implements b_2<ConfigManager> {
  private final a_2<ConfigStore> localSourceProvider;

  private final a_2<ConfigRepository> remoteSourceProvider;

  public ConfigManagerFactory(a_2<ConfigStore> localSourceProvider,
      a_2<ConfigRepository> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ConfigManager get() {
    return new ConfigManager(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static b_2<ConfigManager> create(a_2<ConfigStore> localSourceProvider,
      a_2<ConfigRepository> remoteSourceProvider) {
    return new ConfigManagerFactory(localSourceProvider, remoteSourceProvider);
  }
}
