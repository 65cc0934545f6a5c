/*
 * Dagger component contract that injects the wallet screen's dependencies into a WalletFragment.
 */
package com.zenmevex.passenger.module.wallet;

public interface WalletComponent {
    void inject(WalletFragment fragment);
}
