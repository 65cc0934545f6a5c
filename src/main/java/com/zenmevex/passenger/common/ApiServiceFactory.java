/*
 * Builds Retrofit service proxies and multipart image parts for the network layer. createService
 * builds a new OkHttp client with three interceptors in order: a received interceptor and a
 * request interceptor, both given the shared preferences, then a logging interceptor that is
 * switched off. The Retrofit instance on top parses bodies with FastJson and returns RxJava types.
 * createImagePart wraps a file as one form-data part that can be passed to such a service.
 */
package com.zenmevex.passenger.common;

import android.text.TextUtils;

import com.zenmevex.network.Interceptor.ReceivedInterceptor;
import com.zenmevex.network.Interceptor.RequestInterceptor;
import com.zenmevex.network.converter.FastJsonConverterFactory;
import com.zenmevex.utils.PreferenceUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiServiceFactory {

    public static <T> T createService(Class<T> t, String baseUrl, PreferenceUtils prefs) {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor pass every request and response through without
        // logging anything.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(prefs))
                .addInterceptor(new RequestInterceptor( prefs))
                .addInterceptor(logInterceptor)
                .build();

        // TextUtils.isEmpty is true for both null and "", and Retrofit refuses a null base URL, so
        // either case falls back to a local placeholder.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://localhost/";
        }

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(t);
    }

    /**
     * 创建上传图片 RequestBody
     *
     * @param partName 参数名
     * @param file     图片文件
     */
    public static MultipartBody.Part createImagePart(String partName, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
        return part;
    }
}
