/*
 * Adapts CarpoolPresenter.processList as a function object: the input is cast to a List,
 * processed, and the same list instance returned.
 */
package com.zenmevex.passenger.module.home.carpool;

import h.l.d_2;

import java.util.List;

public final class CarpoolListFunction implements d_2 {

    public static final CarpoolListFunction INSTANCE = new CarpoolListFunction();

    private CarpoolListFunction() {
    }

    @Override
    public final Object a(Object o) {
        List list = (List) o;
        CarpoolPresenter.processList(list);
        return list;
    }
}
