/*
 * Holds two shared transformer instances. throttleClick hands out the Object-typed one through an
 * unchecked cast, so every caller receives the same object. That object chains three operators,
 * the first given a 500-millisecond interval. ioScheduler returns h.q.a_2.c(), the value both
 * transformers also pass in.
 */
package com.zenmevex.utils;

import java.util.concurrent.TimeUnit;

/**
 * Rx Transformer 集合
 */
public final class RxTransformers {

    private static h.c_2.c_3<Object, Object> throttleTransformer =
            observable -> observable
                    .W(500L, TimeUnit.MILLISECONDS)
                    .S(h.q.a_2.c())
                    .E(rx.android.c.a_2.a());

    private static h.c_2.c_3<Object, Object> ioTransformer= observable -> observable
            .E(h.q.a_2.c());


    /**
     * 频繁点击防护触发器
     */
    public static <T> h.c_2.c_3<T, T> throttleClick() {
        return (h.c_2.c_3<T, T>) throttleTransformer;
    }

    /**
     * 获取io线程调度
     */
    public static h.f_2 ioScheduler() {
        return h.q.a_2.c();
    }
}
