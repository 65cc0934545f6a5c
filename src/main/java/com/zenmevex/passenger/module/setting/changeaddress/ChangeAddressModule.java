/*
 * Keeps the view given at construction and returns it as the ChangeAddressView dependency.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

public class ChangeAddressModule {

    private ChangeAddressView view;

    public ChangeAddressModule(ChangeAddressView view) {
        this.view = view;
    }

    ChangeAddressView provideView() {
        return view;
    }
}
