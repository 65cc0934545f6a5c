package com.zenmevex.passenger.module.home.controls;

import h.l.d_2;

import java.util.List;

public final class ListSanitizer implements d_2 {
    public static final ListSanitizer instance = new ListSanitizer();

    private ListSanitizer() {
    }

    @Override
    public final Object a(Object value) {
        List list = (List) value;
        HomePresenter.access$2200(list);
        return list;
    }
}
