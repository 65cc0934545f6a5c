package com.zenmevex.passenger.module.home.controls;

import h.l.d_2;

import java.util.List;

public final class ListValidator implements d_2 {
    public static final ListValidator instance = new ListValidator();

    private ListValidator() {
    }

    @Override
    public final Object a(Object value) {
        List list = (List) value;
        HomePresenter.access$2000(list);
        return list;
    }
}
