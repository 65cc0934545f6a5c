/*
 * Dagger factory for SupportRepository. It holds one provider per service interface and builds a
 * new repository from them on each get.
 */
package com.zenmevex.passenger.support;

import dagger.internal.Factory;
import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;
import javax.inject.Provider;

public final class SupportRepositoryFactory implements Factory<SupportRepository> {
  private final Provider<AccountApi> supportApiProvider;

  private final Provider<CarApi> commonApiProvider;

  public SupportRepositoryFactory(Provider<AccountApi> supportApiProvider,
      Provider<CarApi> commonApiProvider) {
    this.supportApiProvider = supportApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Takes the AccountApi instance first because the constructor expects it first. Swapping the two
   * providers would not compile, since their types differ.
   */
  @Override
  public SupportRepository get() {
    return new SupportRepository(supportApiProvider.get(), commonApiProvider.get());
  }

  public static Factory<SupportRepository> create(Provider<AccountApi> supportApiProvider,
      Provider<CarApi> commonApiProvider) {
    return new SupportRepositoryFactory(supportApiProvider, commonApiProvider);
  }
}
