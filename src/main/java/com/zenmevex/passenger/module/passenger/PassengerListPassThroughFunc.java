/*
 * A raw-typed Func1 that casts its input to List and returns the same object unchanged, shared as
 * a single INSTANCE. A non-List input fails with ClassCastException.
 */
package com.zenmevex.passenger.module.passenger;

import rx.functions.Func1;

import java.util.List;

public final class PassengerListPassThroughFunc implements Func1 {

    public static final PassengerListPassThroughFunc INSTANCE = new PassengerListPassThroughFunc();

    private PassengerListPassThroughFunc() {
    }

    @Override
    public final Object call(Object o) {
        List passengerEntities = (List) o;
        return passengerEntities;
    }
}
