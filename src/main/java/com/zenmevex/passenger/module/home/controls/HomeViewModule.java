/*
 * Holds the HomeView it is given and returns that same instance to its factory.
 */
package com.zenmevex.passenger.module.home.controls;

public class HomeViewModule {
    private HomeView view;

    public HomeViewModule(HomeView view) {
        this.view = view;
    }

    HomeView provideHomeView() {
        return view;
    }
}
