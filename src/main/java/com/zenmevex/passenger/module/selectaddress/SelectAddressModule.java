/*
 * Carries the view instance handed to Dagger, which the view factory returns on each request.
 */
package com.zenmevex.passenger.module.selectaddress;

public class SelectAddressModule {
    private SelectAddressView view;

    public SelectAddressModule(SelectAddressView view) {
        this.view = view;
    }


    SelectAddressView getView() {
        return view;
    }

}
