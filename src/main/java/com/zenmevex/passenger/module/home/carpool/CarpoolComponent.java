/*
 * Declares the single entry point that injects a CarpoolFragment's dependencies.
 */
package com.zenmevex.passenger.module.home.carpool;

public interface CarpoolComponent {
    void inject(CarpoolFragment fragment);
}
