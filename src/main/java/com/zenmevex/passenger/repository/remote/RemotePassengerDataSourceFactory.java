package com.zenmevex.passenger.repository.remote;

import android.content.Context;

import c.b.b_2;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.PassengerApi;

import d.a.a_2;

public final class RemotePassengerDataSourceFactory
    implements b_2<RemotePassengerDataSource> {
  private final a_2<Context> contextProvider;

  private final a_2<AccountApi> serviceProvider;

  private final a_2<PassengerApi> apiProvider;

  public RemotePassengerDataSourceFactory(
      a_2<Context> contextProvider,
      a_2<AccountApi> serviceProvider,
      a_2<PassengerApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemotePassengerDataSource get() {
    return new RemotePassengerDataSource(
        contextProvider.get(), serviceProvider.get(), apiProvider.get());
  }

  public static b_2<RemotePassengerDataSource> create(
      a_2<Context> contextProvider,
      a_2<AccountApi> serviceProvider,
      a_2<PassengerApi> apiProvider) {
    return new RemotePassengerDataSourceFactory(contextProvider, serviceProvider, apiProvider);
  }
}
