/*
 * Holds the view given at construction and hands it back from provideView for injection into the
 * presenter.
 */
package com.zenmevex.passenger.module.cancelorderreason;

public class CancelOrderReasonModule {
    private CancelOrderReasonView view;

    public CancelOrderReasonModule(CancelOrderReasonView view) {
        this.view = view;
    }

    CancelOrderReasonView provideView() {
        return view;
    }
}
