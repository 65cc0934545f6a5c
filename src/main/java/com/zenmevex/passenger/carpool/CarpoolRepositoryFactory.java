/*
 * Dagger factory that builds a CarpoolRepository from four service providers. Each get call asks
 * every provider for an instance, in constructor order, and returns a new repository. Two get
 * calls therefore yield two repositories with separate line caches.
 */
package com.zenmevex.passenger.carpool;

import dagger.internal.Factory;
import com.zenmevex.passenger.api.CarpoolApi;
import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.OrderApi2;
import javax.inject.Provider;

public final class CarpoolRepositoryFactory implements Factory<CarpoolRepository> {
  private final Provider<CarpoolApi> carpoolApiProvider;

  private final Provider<OrderApi2> orderApiProvider;

  private final Provider<PassengerApi> goodsApiProvider;

  private final Provider<FareApi> fareApiProvider;

  public CarpoolRepositoryFactory(Provider<CarpoolApi> carpoolApiProvider,
      Provider<OrderApi2> orderApiProvider, Provider<PassengerApi> goodsApiProvider,
      Provider<FareApi> fareApiProvider) {
    this.carpoolApiProvider = carpoolApiProvider;
    this.orderApiProvider = orderApiProvider;
    this.goodsApiProvider = goodsApiProvider;
    this.fareApiProvider = fareApiProvider;
  }

  /**
   * The providers are read here on each call, not in the constructor, so a factory that is never
   * asked creates no service instances.
   */
  @Override
  public CarpoolRepository get() {
    return new CarpoolRepository(carpoolApiProvider.get(), orderApiProvider.get(), goodsApiProvider.get(), fareApiProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<CarpoolRepository> create(Provider<CarpoolApi> carpoolApiProvider,
      Provider<OrderApi2> orderApiProvider, Provider<PassengerApi> goodsApiProvider,
      Provider<FareApi> fareApiProvider) {
    return new CarpoolRepositoryFactory(carpoolApiProvider, orderApiProvider, goodsApiProvider, fareApiProvider);
  }
}
