/*
 * Holds the view instance so the component can supply it to the presenter's factory.
 */
package com.zenmevex.passenger.module.security.emergency;

public class EmergencyViewModule {

    private final EmergencyView view;

    public EmergencyViewModule(EmergencyView view) {
        this.view = view;
    }

    EmergencyView view() {
        return this.view;
    }
}
