package com.zenmevex.passenger.module.sendword;

import h.l.d_2;

import java.util.List;

/**
 * 说明：把列表原样作为 Iterable 返回
 */
public final class CouponListToIterable implements d_2 {
    public static final CouponListToIterable INSTANCE = new CouponListToIterable();


    private CouponListToIterable() {
    }

    @Override

    public final Object a(Object it) {
        return (List) it;
    }

}
