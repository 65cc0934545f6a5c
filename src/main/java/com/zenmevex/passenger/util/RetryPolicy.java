/*
 * Error handler that, for each error it receives, chooses between a 500 ms delayed value and a
 * failure.
 */
package com.zenmevex.passenger.util;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class RetryPolicy implements h.l.d_2<h.c_2<? extends Throwable>, h.c_2<?>> {
    /**
     * Kept per instance, so the count builds up across every error this object handles.
     */
    private int retryCount = 0;

    private h.c_2 retryOrFail(Throwable e){
        if (e instanceof UnknownHostException) {
            return h.c_2.p(e);
        } else if (++retryCount < 3){ // 第3次出错则失败
            return h.c_2.Y(500, TimeUnit.MILLISECONDS); // 重试间隔0.5s
        } else {
            return h.c_2.p(new IllegalArgumentException("超过最大次数"));
        }
    }

    @Override
    public h.c_2<?> a(h.c_2<? extends Throwable> observable) {
        // Maps every error from the incoming stream through retryOrFail.
        return observable.s((e) -> retryOrFail(e));
    }
}
