/*
 * Holds the view passed in at build time so the view factory can hand it to the presenter.
 */
package com.zenmevex.passenger.module.carpool.cancel;

public class CancelViewModule {

    private CancelView view;

    public CancelViewModule(CancelView view) {
        this.view = view;
    }

    CancelView getView() {
        return view;
    }
}
