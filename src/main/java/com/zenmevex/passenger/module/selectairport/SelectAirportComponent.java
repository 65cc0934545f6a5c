/*
 * Contract for filling a SelectAirportFragment's injected presenter and repository fields.
 */
package com.zenmevex.passenger.module.selectairport;

public interface SelectAirportComponent {
    void inject(SelectAirportFragment fragment);
}
