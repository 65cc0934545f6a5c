/*
 * Rx function that returns the received tag list unchanged, so flatMapIterable can emit its
 * entries one by one; it is stateless and shared through one instance.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.data.entity.TagEntity;

import rx.functions.Func1;

import java.util.List;

/**
 * 说明：把列表原样作为 Iterable 返回
 */
public final class CouponListToIterable implements Func1<List<TagEntity>, List<TagEntity>> {
    public static final CouponListToIterable INSTANCE = new CouponListToIterable();


    private CouponListToIterable() {
    }

    @Override

    public final List<TagEntity> call(List<TagEntity> it) {
        // The cast to a raw List returns the same object.
        return (List) it;
    }

}
