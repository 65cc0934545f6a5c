/*
 * Holds the view passed at construction and hands it back from getView, which the view factory
 * reads.
 */
package com.zenmevex.passenger.module.detail.carpool;

public class CarpoolDetailModule {

    private CarpoolDetailView view;

    public CarpoolDetailModule(CarpoolDetailView view) {
        this.view = view;
    }

    CarpoolDetailView getView() {
        return view;
    }
}
