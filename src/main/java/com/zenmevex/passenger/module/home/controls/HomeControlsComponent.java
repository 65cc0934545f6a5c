/*
 * Declares the single entry point that fills a HomeControlsFragment's injected fields.
 */
package com.zenmevex.passenger.module.home.controls;

public interface HomeControlsComponent {
    void inject(HomeControlsFragment fragment);
}
