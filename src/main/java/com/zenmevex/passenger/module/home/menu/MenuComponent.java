/*
 * Injection entry point for MenuFragment, implemented by DaggerMenuComponent.
 */
package com.zenmevex.passenger.module.home.menu;

public interface MenuComponent {

    void inject(MenuFragment fragment);


}
