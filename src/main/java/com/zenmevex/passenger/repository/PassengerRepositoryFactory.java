/*
 * Builds PassengerRepository instances for Dagger from four providers, one per constructor
 * argument.
 */
package com.zenmevex.passenger.repository;

import android.content.Context;

import dagger.internal.Factory;

import com.zenmevex.passenger.repository.local.LocalPassengerDataSource;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSource;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepository> {
  /**
   * Providers are only read inside get(), so constructing the factory creates none of the
   * dependencies.
   */
  private final Provider<LocalPassengerDataSource> localProvider;

  private final Provider<RemotePassengerDataSource> remoteProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceUtils> sessionStoreProvider;

  public PassengerRepositoryFactory(
      Provider<LocalPassengerDataSource> localProvider,
      Provider<RemotePassengerDataSource> remoteProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceUtils> sessionStoreProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public PassengerRepository get() {
    return new PassengerRepository(
        localProvider.get(),
        remoteProvider.get(),
        contextProvider.get(),
        sessionStoreProvider.get());
  }

  /**
   * Static creation hook that only wraps the providers and adds no caching of its own.
   */
  public static Factory<PassengerRepository> create(
      Provider<LocalPassengerDataSource> localProvider,
      Provider<RemotePassengerDataSource> remoteProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceUtils> sessionStoreProvider) {
    return new PassengerRepositoryFactory(
        localProvider, remoteProvider, contextProvider, sessionStoreProvider);
  }
}
