/*
 * Dagger factory for ConfigManager. Each get call takes one local store and one remote repository
 * from the providers and builds a new manager around them.
 */
package com.zenmevex.passenger.config;

import dagger.internal.Factory;
import com.zenmevex.passenger.config.remote.ConfigRepository;
import com.zenmevex.passenger.config.store.ConfigStore;
import javax.inject.Provider;

public final class ConfigManagerFactory implements Factory<ConfigManager> {
  private final Provider<ConfigStore> localSourceProvider;

  private final Provider<ConfigRepository> remoteSourceProvider;

  public ConfigManagerFactory(Provider<ConfigStore> localSourceProvider,
      Provider<ConfigRepository> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  /**
   * Calls the providers on every get, so each manager gets whatever instances they return at that
   * moment.
   */
  @Override
  public ConfigManager get() {
    return new ConfigManager(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<ConfigManager> create(Provider<ConfigStore> localSourceProvider,
      Provider<ConfigRepository> remoteSourceProvider) {
    return new ConfigManagerFactory(localSourceProvider, remoteSourceProvider);
  }
}
