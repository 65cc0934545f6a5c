package com.zenmevex.passenger.module.detail.special;

import h.l.d_2;

import java.util.List;

/**
 * Hands a loaded list to the presenter for processing and passes the same list on.
 */
public final class ListPostProcessor implements d_2 {

    public static final ListPostProcessor INSTANCE = new ListPostProcessor();

    private ListPostProcessor() {
    }

    @Override
    public final Object a(Object response) {
        List list = (List) response;
        SpecialDetailPresenter.removeAds(list);
        return list;
    }
}
