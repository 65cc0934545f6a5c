/*
 * call returns the same list, as the identity lambda `list -> list` of flatMapIterable does (the
 * synthetic TaxiDetailPresenter.access$2000 hook it once called does not exist). It holds no state,
 * so one shared INSTANCE serves every caller.
 */
package com.zenmevex.passenger.module.detail.taxi;

import rx.functions.Func1;

import java.util.List;

// Passes the list on unchanged.
public final class TaxiListProcessorA implements Func1<List, List> {
    public static final TaxiListProcessorA INSTANCE = new TaxiListProcessorA();

    private TaxiListProcessorA() {}

    @Override
    public final List call(List list) {
        return list;
    }
}
