/*
 * Dagger factory that builds an AccountRepository from a PassengerApi provider.
 */
package com.zenmevex.passenger.datasource;

import com.zenmevex.passenger.api.PassengerApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<PassengerApi> userApiProvider;

  public AccountRepositoryFactory(Provider<PassengerApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public AccountRepository get() {
    // Asks the provider for an API on every call and builds a new repository each time; nothing is
    // kept between calls.
    return new AccountRepository(userApiProvider.get());
  }

  public static Factory<AccountRepository> create(Provider<PassengerApi> userApiProvider) {
    return new AccountRepositoryFactory(userApiProvider);
  }
}
