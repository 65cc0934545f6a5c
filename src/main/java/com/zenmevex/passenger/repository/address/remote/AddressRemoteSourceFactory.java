/*
 * Dagger factory that builds a new AddressRemoteSource on each get call from an AccountApi
 * provider and an OrderApi2 provider.
 */
package com.zenmevex.passenger.repository.address.remote;

import dagger.internal.Factory;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.OrderApi2;

import javax.inject.Provider;

public final class AddressRemoteSourceFactory implements Factory<AddressRemoteSource> {
  private final Provider<AccountApi> addressApiProvider;

  private final Provider<OrderApi2> airportApiProvider;

  public AddressRemoteSourceFactory(
      Provider<AccountApi> addressApiProvider,
      Provider<OrderApi2> airportApiProvider) {
    this.addressApiProvider = addressApiProvider;
    this.airportApiProvider = airportApiProvider;
  }

  @Override
  public AddressRemoteSource get() {
    // Argument order follows the constructor: the account API serves addresses and cars, and the
    // order API serves airports.
    return new AddressRemoteSource(addressApiProvider.get(), airportApiProvider.get());
  }

  /**
   * Static creator that only stores the providers; no API instance is obtained until get is
   * called.
   */
  public static Factory<AddressRemoteSource> create(
      Provider<AccountApi> addressApiProvider,
      Provider<OrderApi2> airportApiProvider) {
    return new AddressRemoteSourceFactory(addressApiProvider, airportApiProvider);
  }
}
