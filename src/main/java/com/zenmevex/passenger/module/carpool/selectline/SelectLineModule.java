/*
 * Holds the SelectLineView given at construction and returns it from getView.
 */
package com.zenmevex.passenger.module.carpool.selectline;

public class SelectLineModule {

    private SelectLineView view;

    public SelectLineModule(SelectLineView view) {
        this.view = view;
    }

    SelectLineView getView() {
        return view;
    }
}
