/*
 * Field injector for WalletFragment: it hands the account repository provider to the base class
 * helper and stores a presenter taken from the presenter provider.
 */
package com.zenmevex.passenger.module.wallet;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<PassengerRepository> apiService;

  private final Provider<WalletPresenter> presenterProvider;

  public WalletFragment_MembersInjector(
      Provider<PassengerRepository> apiService, Provider<WalletPresenter> presenterProvider) {

    this.apiService = apiService;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<PassengerRepository> apiService, Provider<WalletPresenter> presenterProvider) {

    return new WalletFragment_MembersInjector(apiService, presenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // A null fragment is rejected with a NullPointerException carrying this message before any
    // field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Delegates the base class dependency to AuthBaseActivityMembersInjector, passing the provider
    // itself rather than a fetched value.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiService);
    // Each injection calls get once, and the factory behind it builds a new presenter every time.
    instance.presenter = presenterProvider.get();
  }
}
