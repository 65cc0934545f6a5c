/*
 * Holds the screen passed in and hands it out as the TaxiHomeView.
 */
package com.zenmevex.passenger.module.home.taxi;

public class TaxiHomeModule {

    private TaxiHomeView view;

    public TaxiHomeModule(TaxiHomeView view) {
        this.view = view;
    }

    TaxiHomeView provideView() {
        return view;
    }

}
