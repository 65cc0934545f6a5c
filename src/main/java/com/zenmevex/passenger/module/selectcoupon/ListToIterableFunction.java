/*
 * Identity function used with flatMapIterable, so the repository's coupon list is emitted element
 * by element.
 */
package com.zenmevex.passenger.module.selectcoupon;

import com.zenmevex.passenger.data.entity.CouponEntity;

import rx.functions.Func1;

import java.util.List;

/**
 * 将后台返回的列表原样作为 Iterable 返回，以便逐个转换
 */
public final class ListToIterableFunction implements Func1<List<CouponEntity>, List<CouponEntity>> {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {

    }

    @Override
    public final List<CouponEntity> call(List<CouponEntity> couponList) {
        return couponList;
    }
}
