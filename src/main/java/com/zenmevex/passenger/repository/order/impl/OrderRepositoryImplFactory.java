/*
 * Dagger factory that takes one instance from each of five API providers. It hands them to the
 * OrderRepositoryImpl constructor in the order userApi, orderApi, carApi, expressApi, priceApi.
 */
package com.zenmevex.passenger.repository.order.impl;

import com.zenmevex.passenger.api.ExpressApi;
import com.zenmevex.passenger.api.OrderApi;
import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.SpecialOrderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderRepositoryImplFactory implements Factory<OrderRepositoryImpl> {
  private final Provider<PassengerApi> userApiProvider;

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<SpecialOrderApi> carApiProvider;

  private final Provider<ExpressApi> expressApiProvider;

  private final Provider<OrderApi2> priceApiProvider;

  public OrderRepositoryImplFactory(Provider<PassengerApi> userApiProvider, Provider<OrderApi> orderApiProvider, Provider<SpecialOrderApi> carApiProvider, Provider<ExpressApi> expressApiProvider, Provider<OrderApi2> priceApiProvider) {
    this.userApiProvider = userApiProvider;
    this.orderApiProvider = orderApiProvider;
    this.carApiProvider = carApiProvider;
    this.expressApiProvider = expressApiProvider;
    this.priceApiProvider = priceApiProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // A new repository is built on each get(), so the fetchOrder lookup fields belong to that
    // instance and are not shared with repositories from other calls.
    return new OrderRepositoryImpl(userApiProvider.get(), orderApiProvider.get(), carApiProvider.get(), expressApiProvider.get(), priceApiProvider.get());
  }

  public static Factory<OrderRepositoryImpl> create(Provider<PassengerApi> userApiProvider, Provider<OrderApi> orderApiProvider, Provider<SpecialOrderApi> carApiProvider, Provider<ExpressApi> expressApiProvider, Provider<OrderApi2> priceApiProvider) {
    // Only stores the providers; none of them is called until get().
    return new OrderRepositoryImplFactory(userApiProvider, orderApiProvider, carApiProvider, expressApiProvider, priceApiProvider);
  }
}
