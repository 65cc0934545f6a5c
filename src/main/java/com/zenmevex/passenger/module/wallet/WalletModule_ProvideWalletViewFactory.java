/*
 * Factory that supplies the WalletView held by a WalletModule, returning the same instance on
 * every call.
 */
package com.zenmevex.passenger.module.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletViewFactory implements Factory<WalletView> {
  private final WalletModule walletModule;

  public WalletModule_ProvideWalletViewFactory(WalletModule walletModule) {

    this.walletModule = walletModule;
  }

  public static Factory<WalletView> create(WalletModule walletModule) {
    return new WalletModule_ProvideWalletViewFactory(walletModule);
  }

  @Override
  public WalletView get() {
    // A null view from the module turns into a NullPointerException with this message rather than
    // a null dependency.
    return Preconditions.checkNotNull(
        walletModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
