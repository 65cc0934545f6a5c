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
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {
    private static boolean useHeaders;
    private static String referer;
    /**
     * Assigned only together with useHeaders in configure, so buildGlideUrl never sees useHeaders
     * true while this is unset.
     */
    private static LazyHeaders headers;

    private static ImageLoader instance;

    public static RequestManager requestManager;
    public static DrawableRequestBuilder requestBuilder;

    private GlideUrl buildGlideUrl(String url) {
        GlideUrl glideUrl = null;
        if (useHeaders) {
            glideUrl = new GlideUrl(url, headers);
        } else {
            glideUrl = new GlideUrl(url);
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
        headers = new LazyHeaders.Builder()
                .addHeader("Referer", ImageLoader.referer)
                .build();
    }

    public ImageLoader loadResource(Integer resId) {
        requestBuilder = requestManager.load(resId);
        return this;
    }

    public ImageLoader loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            requestBuilder = requestManager.load(url);
            return this;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            requestBuilder = requestManager.load(url);
        } else {
            GlideUrl glideUrl = buildGlideUrl(url);
            requestBuilder = requestManager.load(glideUrl);
        }
        return this;
    }

    public ImageLoader placeholder(int resourceId) {
        requestBuilder.placeholder(resourceId);
        return this;
    }

    public ImageLoader error(int resourceId) {
        requestBuilder.error(resourceId);
        return this;
    }

    public ImageLoader noAnimate() {
        requestBuilder.dontAnimate();
        return this;
    }

    public ImageLoader transform(Transformation<Bitmap>... toTransform) {
        requestBuilder.bitmapTransform(toTransform);
        return this;
    }

    public ImageLoader transformAll(Transformation<Bitmap>... transformations) {
        // The Bitmap transformations are wrapped by the builder for the resource type it loads.
        requestBuilder.bitmapTransform(transformations);
        return this;
    }

    public ImageLoader into(ImageView view) {
        requestBuilder.into(view);
        return this;
    }

    public ImageLoader intoTarget(Target target) {
        requestBuilder.into(target);
        return this;
    }

    public ImageLoader with(Activity activity) {
        requestManager = Glide.with(activity);
        return this;
    }

    public ImageLoader with(Context context) {
        requestManager = Glide.with(context);
        return this;
    }

    public ImageLoader with(Fragment fragment) {
        requestManager = Glide.with(fragment.getActivity()); // Glide 3 takes no androidx Fragment
        return this;
    }

    public ImageLoader with(FragmentActivity activity) {
        requestManager = Glide.with((Activity) activity);
        return this;
    }
}
