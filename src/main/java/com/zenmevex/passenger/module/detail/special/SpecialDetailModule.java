/*
 * Holds the view given at construction so that the component can provide it.
 */
package com.zenmevex.passenger.module.detail.special;

public class SpecialDetailModule {
    private SpecialDetailView view;

    public SpecialDetailModule(SpecialDetailView view) {
        this.view = view;
    }

    SpecialDetailView getView() {
        return view;
    }
}
