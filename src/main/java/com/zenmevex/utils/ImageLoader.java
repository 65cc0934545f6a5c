/*
 * Fluent image-loading wrapper. A chain first picks a request manager with one of the with()
 * overloads, then sets the request builder through loadUrl or loadResource, then adjusts it and
 * ends with into or intoTarget. Both objects live in public static fields shared by every caller,
 * so two chains interleaved across threads or callbacks can act on each other's request.
 * configure() decides whether web URLs carry a Referer header.
 */
package com.zenmevex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import b.b.a.n.k.h.a_2;

public class ImageLoader {
    private static boolean useHeaders;
    private static String referer;
    /**
     * Assigned only together with useHeaders in configure, so buildGlideUrl never sees useHeaders
     * true while this is unset.
     */
    private static b.b.a.n.j.j headers;

    private static ImageLoader instance;

    public static b.b.a.j requestManager;
    public static b.b.a.d_2 requestBuilder;

    private b.b.a.n.j.d_2 buildGlideUrl(String url) {
        b.b.a.n.j.d_2 glideUrl = null;
        if (useHeaders) {
            glideUrl = new b.b.a.n.j.d_2(url, headers);
        } else {
            glideUrl = new b.b.a.n.j.d_2(url);
        }

        return glideUrl;
    }

    public static ImageLoader getInstance() {
        // Lazily creates one shared instance; the instance itself holds no fields, as all state
        // lives in the statics.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    public static void configure(boolean useHeaders, String referer) {
        ImageLoader.useHeaders = useHeaders;
        ImageLoader.referer = referer;
        headers = new b.b.a.n.j.j.a_2()
                .b("Referer", ImageLoader.referer)
                .c();
    }

    public ImageLoader loadResource(Integer resId) {
        requestBuilder = requestManager.u(resId);
        return this;
    }

    public ImageLoader loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            requestBuilder = requestManager.w(url);
            return this;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            requestBuilder = requestManager.w(url);
        } else {
            b.b.a.n.j.d_2 glideUrl = buildGlideUrl(url);
            requestBuilder = requestManager.v(glideUrl);
        }
        return this;
    }

    public ImageLoader placeholder(int resourceId) {
        requestBuilder.equals(resourceId);
        return this;
    }

    public ImageLoader error(int resourceId) {
        requestBuilder.G(resourceId);
        return this;
    }

    public ImageLoader noAnimate() {
        requestBuilder.L();
        return this;
    }

    public ImageLoader transform(b.b.a.n.g_2<Bitmap>... toTransform) {
        requestBuilder.w(toTransform);
        return this;
    }

    public ImageLoader transformAll(b.b.a.n.g_2<Bitmap>... transformations) {
        // The Bitmap transformations are recast through a raw array to the element type this
        // builder method declares.
        requestBuilder.v((b.b.a.n.g_2<a_2>[]) (b.b.a.n.g_2[]) transformations);
        return this;
    }

    public ImageLoader into(ImageView view) {
        requestBuilder.l(view);
        return this;
    }

    public ImageLoader intoTarget(b.b.a.r.h.j target) {
        requestBuilder.m(target);
        return this;
    }

    public ImageLoader with(Activity activity) {
        requestManager = b.b.a.g_2.t(activity);
        return this;
    }

    public ImageLoader with(Context context) {
        requestManager = b.b.a.g_2.u(context);
        return this;
    }

    public ImageLoader with(Fragment fragment) {
        requestManager = b.b.a.g_2.v(fragment);
        return this;
    }

    public ImageLoader with(androidx.fragment.app.e_2 activity) {
        requestManager = b.b.a.g_2.w(activity);
        return this;
    }
}
