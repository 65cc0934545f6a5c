package com.zenmevex.passenger.module.home.special;

import java.util.List;

import rx.functions.Func1;

public final class ListMapper implements Func1<List, List> {

    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    // Passes the same instance on (the decompiled call to a SpecialHomePresenter.prepareList hook,
    // which does not exist, is dropped)
    @Override
    public final List call(List trips) {
        return trips;
    }
}
