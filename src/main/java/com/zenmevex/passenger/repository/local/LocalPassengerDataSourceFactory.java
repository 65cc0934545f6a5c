/*
 * Builds LocalPassengerDataSource instances for Dagger from a session store provider.
 */
package com.zenmevex.passenger.repository.local;

import dagger.internal.Factory;

import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class LocalPassengerDataSourceFactory implements Factory<LocalPassengerDataSource> {
  private final Provider<PreferenceUtils> sessionStoreProvider;

  public LocalPassengerDataSourceFactory(Provider<PreferenceUtils> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public LocalPassengerDataSource get() {
    // Each call creates a separate source whose in-memory token, passenger, history and timestamp
    // start empty, though values already in the session store can still be loaded.
    return new LocalPassengerDataSource(sessionStoreProvider.get());
  }

  public static Factory<LocalPassengerDataSource> create(
      Provider<PreferenceUtils> sessionStoreProvider) {
    return new LocalPassengerDataSourceFactory(sessionStoreProvider);
  }
}
