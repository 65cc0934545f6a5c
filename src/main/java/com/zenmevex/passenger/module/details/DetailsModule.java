/*
 * Holds the DetailsView given at construction and returns it from provideView.
 */
package com.zenmevex.passenger.module.details;

public class DetailsModule {
    private DetailsView view;

    public DetailsModule(DetailsView view) {
        this.view = view;
    }

    DetailsView provideView() {
        return view;
    }

}
