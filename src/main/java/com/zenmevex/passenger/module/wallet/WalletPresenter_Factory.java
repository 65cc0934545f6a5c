/*
 * Dagger factory that builds a WalletPresenter from the view and repository providers and then
 * runs the presenter's members injector on it.
 */
package com.zenmevex.passenger.module.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  /**
   * Applied after construction, so the base class fields it sets are not yet available inside the
   * WalletPresenter constructor.
   */
  private final MembersInjector<WalletPresenter> presenterMembersInjector;

  private final Provider<WalletView> viewProvider;

  private final Provider<AccountRepository> walletRepositoryProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> presenterMembersInjector,
      Provider<WalletView> viewProvider,
      Provider<AccountRepository> walletRepositoryProvider) {

    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> presenterMembersInjector,
      Provider<WalletView> viewProvider,
      Provider<AccountRepository> walletRepositoryProvider) {

    return new WalletPresenter_Factory(presenterMembersInjector, viewProvider, walletRepositoryProvider);
  }

  /**
   * Builds a new presenter on every call, fetching fresh values from both providers, and injects
   * members into it before returning it.
   */
  @Override
  public WalletPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new WalletPresenter(viewProvider.get(), walletRepositoryProvider.get()));
  }
}
