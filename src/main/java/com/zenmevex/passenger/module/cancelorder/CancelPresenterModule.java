/*
 * Holds the CancelView passed in by the fragment so the component's view factory can supply it to
 * the presenter.
 */
package com.zenmevex.passenger.module.cancelorder;

public class CancelPresenterModule {
    private CancelView view;

    public CancelPresenterModule(CancelView view) {
        this.view = view;
    }

    CancelView getView() {
        return view;
    }
}
