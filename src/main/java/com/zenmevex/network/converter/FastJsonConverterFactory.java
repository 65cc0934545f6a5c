/*
 * Connects fastjson to Retrofit in two directions. Each response body is read as a RequestBean
 * envelope, and its data string is parsed into the call's declared type. Each @Body value is sent
 * as JSON. A response whose success flag is not true, or that parses to nothing, ends the call
 * with a RequestError instead of a value.
 */
package com.zenmevex.network.converter;

import com.alibaba.fastjson.JSON;
import com.zenmevex.network.RequestBean;
import com.zenmevex.network.RequestError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * fastjson 转换：响应体为 RequestBean，成功时把 data 解析成接口方法的返回类型，失败时抛出 RequestError；
 * 请求体（@Body）转为 JSON。
 */
public class FastJsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every @Body type is handled the same way and sent as UTF-8 JSON.
        return value -> RequestBody.create(MEDIA_TYPE, JSON.toJSONString(value));
    }

    private static final class ResponseConverter implements Converter<ResponseBody, Object> {
        private final Type type;

        ResponseConverter(Type type) {
            this.type = type;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            try {
                RequestBean bean = JSON.parseObject(value.string(), RequestBean.class);
                if (bean == null || !Boolean.TRUE.equals(bean.getSuccess())) {
                    // An empty body parses to null and gives code -1 with an empty message, and
                    // Boolean.TRUE.equals also counts a missing success flag as a failure.
                    throw bean == null ? new RequestError(-1, "") : new RequestError(bean);
                }
                // A String result gets the raw data text without a second parse.
                if (type == String.class || bean.getData() == null) {
                    return bean.getData();
                }
                return JSON.parseObject(bean.getData(), type);
            } finally {
                value.close();
            }
        }
    }
}
