package com.zenmevex.passenger.service.socket;

import c.a_2;

import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class SocketServiceInjector implements a_2<SocketService> {
  private final d.a.a_2<PassengerRepository> passengerApiProvider;

  private final d.a.a_2<OrderRepository> dataStoreProvider;

  public SocketServiceInjector(d.a.a_2<PassengerRepository> passengerApiProvider, d.a.a_2<OrderRepository> dataStoreProvider) {
    this.passengerApiProvider = passengerApiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static a_2<SocketService> create(d.a.a_2<PassengerRepository> passengerApiProvider, d.a.a_2<OrderRepository> dataStoreProvider) {
    return new SocketServiceInjector(passengerApiProvider, dataStoreProvider);
  }

  @Override
  public void a(SocketService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.passengerApi = passengerApiProvider.get();
    instance.dataStore = dataStoreProvider.get();
  }
}
