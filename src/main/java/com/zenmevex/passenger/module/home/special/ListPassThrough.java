/*
 * A shared, stateless Rx function that hands each list to SpecialHomePresenter.processList and
 * then returns the same object it received.
 */
package com.zenmevex.passenger.module.home.special;

import rx.functions.Func1;

import java.util.List;

@SuppressWarnings("CheckResult")
public final class ListPassThrough implements Func1 {

    private ListPassThrough() {
    }

    @Override
    public final Object call(Object o) {
        List list = (List) o;
        SpecialHomePresenter.processList(list);
        return list;
    }

    /**
     * The only instance, since the constructor is private.
     */
    public static final ListPassThrough instance = new ListPassThrough();
}
