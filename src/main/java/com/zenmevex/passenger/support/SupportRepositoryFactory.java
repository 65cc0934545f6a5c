package com.zenmevex.passenger.support;

import c.b.b_2;
import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;
import d.a.a_2;

public final class SupportRepositoryFactory implements b_2<SupportRepository> {
  private final a_2<AccountApi> supportApiProvider;

  private final a_2<CarApi> commonApiProvider;

  public SupportRepositoryFactory(a_2<AccountApi> supportApiProvider,
      a_2<CarApi> commonApiProvider) {
    this.supportApiProvider = supportApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public SupportRepository get() {
    return new SupportRepository(supportApiProvider.get(), commonApiProvider.get());
  }

  public static b_2<SupportRepository> create(a_2<AccountApi> supportApiProvider,
      a_2<CarApi> commonApiProvider) {
    return new SupportRepositoryFactory(supportApiProvider, commonApiProvider);
  }
}
