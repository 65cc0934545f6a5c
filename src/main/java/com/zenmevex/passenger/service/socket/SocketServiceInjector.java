/*
 * Dagger members injector that fills SocketService's passengerApi and dataStore fields from two
 * providers. create is only a factory around the constructor. injectMembers rejects a null service
 * with NullPointerException and calls get on each provider at every injection, so whether
 * instances are shared depends on the providers.
 */
package com.zenmevex.passenger.service.socket;

import dagger.MembersInjector;

import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class SocketServiceInjector implements MembersInjector<SocketService> {
  private final Provider<PassengerRepository> passengerApiProvider;

  private final Provider<OrderRepository> dataStoreProvider;

  public SocketServiceInjector(Provider<PassengerRepository> passengerApiProvider, Provider<OrderRepository> dataStoreProvider) {
    this.passengerApiProvider = passengerApiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SocketService> create(Provider<PassengerRepository> passengerApiProvider, Provider<OrderRepository> dataStoreProvider) {
    return new SocketServiceInjector(passengerApiProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.passengerApi = passengerApiProvider.get();
    instance.dataStore = dataStoreProvider.get();
  }
}
