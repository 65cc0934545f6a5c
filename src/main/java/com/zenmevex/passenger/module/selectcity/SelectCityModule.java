/*
 * Keeps the view given at construction and returns that same object from provideView.
 */
package com.zenmevex.passenger.module.selectcity;

public class SelectCityModule {
    private SelectCityView view;

    public SelectCityModule(SelectCityView view) {
        this.view = view;
    }

    SelectCityView provideView() {
        return view;
    }
}
