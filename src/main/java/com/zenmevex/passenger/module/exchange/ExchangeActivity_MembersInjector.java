/*
 * Dagger MembersInjector that fills ExchangeActivity's exchangeRepository field from a Provider.
 * injectMembers rejects a null instance with NullPointerException and otherwise assigns whatever
 * the provider's get() returns on that call.
 */
package com.zenmevex.passenger.module.exchange;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<AccountRepository> exchangeRepositoryProvider;

  public ExchangeActivity_MembersInjector(
      Provider<AccountRepository> exchangeRepositoryProvider) {
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
  }

  public static MembersInjector<ExchangeActivity> create(
      Provider<AccountRepository> exchangeRepositoryProvider) {
    return new ExchangeActivity_MembersInjector(exchangeRepositoryProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning from another class requires the field to be non-private.
    instance.exchangeRepository = exchangeRepositoryProvider.get();
  }

}
