/*
 * Adapts CarpoolDetailPresenter.adjustPassengerMinYuan to the single-method d_2 interface, so it
 * can be passed wherever a d_2 is expected.
 */
package com.zenmevex.passenger.module.detail.carpool;

import h.l.d_2;

import java.util.List;

/**
 * Runs the presenter's list adjustment and passes the same list on.
 */
public final class CarpoolListMapper implements d_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CarpoolListMapper INSTANCE = new CarpoolListMapper();

    private CarpoolListMapper() {
    }

    @Override
    public final Object a(Object value) {
        // A value that is not a List throws ClassCastException here.
        List list = (List) value;
        CarpoolDetailPresenter.adjustPassengerMinYuan(list);
        return list;
    }
}
