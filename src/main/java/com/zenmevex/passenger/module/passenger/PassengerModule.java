/*
 * Holds the PassengerView given at construction and hands it back from provideView, which the view
 * factory calls.
 */
package com.zenmevex.passenger.module.passenger;

public class PassengerModule {
    private final PassengerView view;

    public PassengerModule(PassengerView view) {
        this.view = view;
    }

    PassengerView provideView() {
        return view;
    }
}
