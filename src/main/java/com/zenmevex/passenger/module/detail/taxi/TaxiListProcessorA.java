/*
 * a casts its argument to List, so any other type throws ClassCastException, and it calls
 * TaxiDetailPresenter.access$2000 before returning that same list. It holds no state, so one
 * shared INSTANCE serves every caller.
 */
package com.zenmevex.passenger.module.detail.taxi;

import h.l.d_2;

import java.util.List;

// Hands the list to the presenter and passes it on unchanged.
public final class TaxiListProcessorA implements d_2 {
    public static final TaxiListProcessorA INSTANCE = new TaxiListProcessorA();

    private TaxiListProcessorA() {}

    @Override
    public final Object a(Object value) {
        List list = (List) value;
        TaxiDetailPresenter.access$2000(list);
        return list;
    }
}
