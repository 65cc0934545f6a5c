package com.zenmevex.passenger.module.detail.goods;

import h.l.d_2;

import java.util.List;

public final class ListTransformer implements d_2 {
    public static final ListTransformer INSTANCE = new ListTransformer();

    private ListTransformer() {
    }

    @Override
    public final Object a(Object receiver) {
        List list = (List) receiver;
        CarpoolDetailPresenter.processList(list);
        return list;
    }
}
