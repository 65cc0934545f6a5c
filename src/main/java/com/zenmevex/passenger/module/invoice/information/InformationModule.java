/*
 * Holds the view passed in so the view factory can supply it to the presenter.
 */
package com.zenmevex.passenger.module.invoice.information;

public class InformationModule {

    private InformationView view;

    public InformationModule(InformationView view) {
        this.view = view;
    }

    InformationView getView() {
        return view;
    }
}
