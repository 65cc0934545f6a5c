/*
 * Copies the headers and login token saved through RetrofitRequestTool onto each outgoing OkHttp
 * request, and reads the preferences again on every call.
 */
package com.zenmevex.network.Interceptor;

import android.text.TextUtils;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.PreferenceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上已保存的请求头（如 Cookie）和登录 token
 */
public class RequestInterceptor implements Interceptor {

    private final PreferenceUtils mSP;

    public RequestInterceptor(PreferenceUtils mSP) {
        this.mSP = mSP;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : RetrofitRequestTool.getHeaders(mSP).entrySet()) {
            // header() replaces any value the request already carries under that name.
            builder.header(header.getKey(), header.getValue());
        }
        String token = RetrofitRequestTool.getToken(mSP);
        if (!TextUtils.isEmpty(token)) {
            // The token is set after the saved headers, so it wins over a saved header that is
            // also named token.
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
