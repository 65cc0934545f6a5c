package com.zenmevex.passenger.module.recharge;

import h.l.d_2;

import java.util.List;

// Hands each loaded list on unchanged so its items can be emitted one by one.
public final class ListFlattener implements d_2 {
    public static final ListFlattener INSTANCE = new ListFlattener();

    private ListFlattener() {
    }

    @Override
    public final Object a(Object o) {
        List list = (List) o;
        RechargePresenter.asIterable(list);
        return list;
    }
}
