/*
 * Holds two shared transformer instances. throttleClick hands out the Object-typed one through an
 * unchecked cast, so every caller receives the same object. That object chains three operators,
 * the first given a 500-millisecond interval. ioScheduler returns Schedulers.io(), the value both
 * transformers also pass in. applySchedulers hands out the other one the same way.
 */
package com.zenmevex.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx Transformer 集合
 */
public final class RxTransformers {

    private static Observable.Transformer<Object, Object> throttleTransformer =
            observable -> observable
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    private static Observable.Transformer<Object, Object> ioTransformer= observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());


    /**
     * 频繁点击防护触发器
     */
    public static <T> Observable.Transformer<T, T> throttleClick() {
        return (Observable.Transformer<T, T>) throttleTransformer;
    }

    /**
     * io线程请求，主线程回调
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) ioTransformer;
    }

    /**
     * 获取io线程调度
     */
    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }
}
