package com.zenmevex.passenger.module.selectcoupon;

import h.l.d_2;

import java.util.List;

/**
 * 将后台返回的列表原样作为 Iterable 返回，以便逐个转换
 */
public final class ListToIterableFunction implements d_2 {

    public static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {

    }

    @Override
    public final Object a(Object couponList) {
        return (List) couponList;
    }
}
