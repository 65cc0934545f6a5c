package com.zenmevex.passenger.repository.address.remote;

import c.b.b_2;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.OrderApi2;

import d.a.a_2;

public final class AddressRemoteSourceFactory implements b_2<AddressRemoteSource> {
  private final a_2<AccountApi> addressApiProvider;

  private final a_2<OrderApi2> airportApiProvider;

  public AddressRemoteSourceFactory(
      a_2<AccountApi> addressApiProvider,
      a_2<OrderApi2> airportApiProvider) {
    this.addressApiProvider = addressApiProvider;
    this.airportApiProvider = airportApiProvider;
  }

  @Override
  public AddressRemoteSource get() {
    return new AddressRemoteSource(addressApiProvider.get(), airportApiProvider.get());
  }

  public static b_2<AddressRemoteSource> create(
      a_2<AccountApi> addressApiProvider,
      a_2<OrderApi2> airportApiProvider) {
    return new AddressRemoteSourceFactory(addressApiProvider, airportApiProvider);
  }
}
