/*
 * Carries the fragment-supplied view for ProvideViewFactory to return unchanged.
 */
package com.zenmevex.passenger.module.selectairport;

public class SelectAirportModule {

    private SelectAirportView view;

    public SelectAirportModule(SelectAirportView view) {
        this.view = view;
    }

    SelectAirportView view() {
        return view;
    }

}
