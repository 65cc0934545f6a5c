/*
 * Module that holds the WalletView passed in by the fragment and returns it to the component.
 */
package com.zenmevex.passenger.module.wallet;

public class WalletModule {

    private WalletView view;

    public WalletModule(WalletView view) {
        this.view = view;
    }

    WalletView provideView() {
        return view;
    }

}
