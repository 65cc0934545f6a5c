package com.zenmevex.passenger.carpool;

import c.b.b_2;
import com.zenmevex.passenger.api.CarpoolApi;
import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.OrderApi2;
import d.a.a_2;

public final class CarpoolRepositoryFactory implements b_2<CarpoolRepository> {
  private final a_2<CarpoolApi> carpoolApiProvider;

  private final a_2<OrderApi2> orderApiProvider;

  private final a_2<PassengerApi> goodsApiProvider;

  private final a_2<FareApi> fareApiProvider;

  public CarpoolRepositoryFactory(a_2<CarpoolApi> carpoolApiProvider,
      a_2<OrderApi2> orderApiProvider, a_2<PassengerApi> goodsApiProvider,
      a_2<FareApi> fareApiProvider) {
    this.carpoolApiProvider = carpoolApiProvider;
    this.orderApiProvider = orderApiProvider;
    this.goodsApiProvider = goodsApiProvider;
    this.fareApiProvider = fareApiProvider;
  }

  @Override
  public CarpoolRepository get() {
    return new CarpoolRepository(carpoolApiProvider.get(), orderApiProvider.get(), goodsApiProvider.get(), fareApiProvider.get());
  }

  public static b_2<CarpoolRepository> create(a_2<CarpoolApi> carpoolApiProvider,
      a_2<OrderApi2> orderApiProvider, a_2<PassengerApi> goodsApiProvider,
      a_2<FareApi> fareApiProvider) {
    return new CarpoolRepositoryFactory(carpoolApiProvider, orderApiProvider, goodsApiProvider, fareApiProvider);
  }
}
