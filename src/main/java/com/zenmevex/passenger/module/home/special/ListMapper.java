package com.zenmevex.passenger.module.home.special;

import java.util.List;

import rx.functions.Func1;

public final class ListMapper implements Func1<List, List> {

    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    // Prepares the list in place and passes the same instance on
    @Override
    public final List call(List trips) {
        SpecialHomePresenter.prepareList(trips);
        return trips;
    }
}
