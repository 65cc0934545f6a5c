/*
 * Builds RemotePassengerDataSource instances for Dagger from providers of the context and the two
 * API interfaces.
 */
package com.zenmevex.passenger.repository.remote;

import android.content.Context;

import dagger.internal.Factory;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.PassengerApi;

import javax.inject.Provider;

public final class RemotePassengerDataSourceFactory
    implements Factory<RemotePassengerDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AccountApi used for login and verification codes, while apiProvider supplies the
   * PassengerApi.
   */
  private final Provider<AccountApi> serviceProvider;

  private final Provider<PassengerApi> apiProvider;

  public RemotePassengerDataSourceFactory(
      Provider<Context> contextProvider,
      Provider<AccountApi> serviceProvider,
      Provider<PassengerApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemotePassengerDataSource get() {
    // Arguments follow the constructor order context, AccountApi, PassengerApi; sharing the
    // package lets this call the package-private constructor, and each call makes a new source
    // with its own empty user-info cache.
    return new RemotePassengerDataSource(
        contextProvider.get(), serviceProvider.get(), apiProvider.get());
  }

  public static Factory<RemotePassengerDataSource> create(
      Provider<Context> contextProvider,
      Provider<AccountApi> serviceProvider,
      Provider<PassengerApi> apiProvider) {
    return new RemotePassengerDataSourceFactory(contextProvider, serviceProvider, apiProvider);
  }
}
