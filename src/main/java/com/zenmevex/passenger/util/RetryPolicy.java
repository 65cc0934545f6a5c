/*
 * Error handler that, for each error it receives, chooses between a 500 ms delayed value and a
 * failure.
 */
package com.zenmevex.passenger.util;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Kept per instance, so the count builds up across every error this object handles.
     */
    private int retryCount = 0;

    private Observable retryOrFail(Throwable e){
        if (e instanceof UnknownHostException) {
            return Observable.error(e);
        } else if (++retryCount < 3){ // 第3次出错则失败
            return Observable.timer(500, TimeUnit.MILLISECONDS); // 重试间隔0.5s
        } else {
            return Observable.error(e);
        }
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // Maps every error from the incoming stream through retryOrFail.
        return observable.flatMap((e) -> retryOrFail(e));
    }
}
