/*
 * Holds the view given to its constructor and returns it unchanged from provideView.
 */
package com.zenmevex.passenger.module.map;

public class MapModule {

    private MapFragmentView view;

    public MapModule(MapFragmentView view) {
        this.view = view;
    }

    MapFragmentView provideView() {
        return view;
    }
}
