/*
 * Holds the MenuView, set by MenuFragment to itself, that the component hands to the presenter.
 */
package com.zenmevex.passenger.module.home.menu;

public class MenuModule {

    private final MenuView view;

    public MenuModule(MenuView view) {

        this.view = view;
    }

    MenuView provideView() {
        return view;
    }

}
