/*
 * Declares the single call that fills a MapFragment's injected fields.
 */
package com.zenmevex.passenger.module.map;

public interface MapComponent {
    void inject(MapFragment mapFragment);
}
