/*
 * Carries the screen's view so the graph can supply it to the presenter.
 */
package com.zenmevex.passenger.module.detail.taxi;

public class TaxiDetailModule {

    private TaxiDetailView view;

    public TaxiDetailModule(TaxiDetailView view) {
        this.view = view;
    }

    TaxiDetailView getView() {
        return view;
    }
}
