/*
 * A shared, stateless Rx function that returns the same list object it received (the decompiled
 * call to a SpecialHomePresenter.processList hook, which does not exist, is dropped).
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
        return list;
    }

    /**
     * The only instance, since the constructor is private.
     */
    public static final ListPassThrough instance = new ListPassThrough();
}
