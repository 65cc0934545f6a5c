package com.zenmevex.network.Interceptor;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.PreferenceUtils;

import h.c_2;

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
        Response originalResponse = chain.proceed(request);
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // keep only the name=value part of each cookie and store it as a request header
            c_2.v(originalResponse.headers("Set-Cookie"))
                    .C(s -> s.split(";")[0])
                    .P(s -> RetrofitRequestTool.addHeader(mSP, "Cookie", s));
        }
        return originalResponse;
    }

}
