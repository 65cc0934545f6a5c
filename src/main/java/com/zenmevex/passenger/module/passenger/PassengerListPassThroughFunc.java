package com.zenmevex.passenger.module.passenger;

import h.l.d_2;

import java.util.List;

public final class PassengerListPassThroughFunc implements d_2 {

    public static final PassengerListPassThroughFunc INSTANCE = new PassengerListPassThroughFunc();

    private PassengerListPassThroughFunc() {
    }

    @Override
    public final Object a(Object o) {
        List passengerEntities = (List) o;
        return passengerEntities;
    }
}
