/*
 * Holds the RouteView given at construction and returns it from provideView for RouteViewProvider.
 */
package com.zenmevex.passenger.module.route;

public class RouteModule {

    private RouteView view;

    public RouteModule(RouteView view) {
        this.view = view;
    }

    RouteView provideView() {
        return view;
    }
}
