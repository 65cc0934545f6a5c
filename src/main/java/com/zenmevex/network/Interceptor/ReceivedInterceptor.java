/*
 * OkHttp interceptor that passes each request on unchanged. It then takes every Set-Cookie header
 * from the response and stores its leading name=value part as a Cookie header, through
 * RetrofitRequestTool.addHeader with the preferences object given to the constructor.
 */
package com.zenmevex.network.Interceptor;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.PreferenceUtils;

import rx.Observable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReceivedInterceptor implements Interceptor {

    private final PreferenceUtils mSP;

    public ReceivedInterceptor(PreferenceUtils mSP) {
        this.mSP = mSP;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request must run first, because the cookies only exist on its response.
        Response originalResponse = chain.proceed(request);
        // With no Set-Cookie headers nothing is stored. For example, "sid=abc; Path=/" is stored
        // as "sid=abc".
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // keep only the name=value part of each cookie and store it as a request header
            Observable.from(originalResponse.headers("Set-Cookie"))
                    .map(s -> s.split(";")[0])
                    .subscribe(s -> RetrofitRequestTool.addHeader(mSP, "Cookie", s));
        }
        // The response is returned unchanged, whether or not any cookies were stored.
        return originalResponse;
    }

}
