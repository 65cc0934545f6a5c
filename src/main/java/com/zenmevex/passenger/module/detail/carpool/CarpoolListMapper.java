/*
 * The identity lambda `list -> list` as an rx Func1 (the synthetic
 * CarpoolDetailPresenter.adjustPassengerMinYuan hook it once called does not exist).
 */
package com.zenmevex.passenger.module.detail.carpool;

import rx.functions.Func1;

import java.util.List;

/**
 * Passes the same list on.
 */
public final class CarpoolListMapper implements Func1<List, List> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CarpoolListMapper INSTANCE = new CarpoolListMapper();

    private CarpoolListMapper() {
    }

    @Override
    public final List call(List list) {
        return list;
    }
}
