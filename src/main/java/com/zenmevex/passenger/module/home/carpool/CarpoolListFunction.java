/*
 * A function object: the input is cast to a List and the same list instance returned (the
 * decompiled call to a CarpoolPresenter.processList hook, which does not exist, is dropped).
 */
package com.zenmevex.passenger.module.home.carpool;

import rx.functions.Func1;

import java.util.List;

public final class CarpoolListFunction implements Func1 {

    public static final CarpoolListFunction INSTANCE = new CarpoolListFunction();

    private CarpoolListFunction() {
    }

    @Override
    public final Object call(Object o) {
        List list = (List) o;
        return list;
    }
}
