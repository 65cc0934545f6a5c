/*
 * Adapts Glide to the picture selector's ImageEngine interface through one shared instance. Each
 * method first checks the context with ActivityCompatHelper.assertValidRequest and does nothing if
 * the check fails. It then issues a Glide request, with fixed sizes and an error placeholder for
 * album covers and grid thumbnails.
 */
package com.zenmevex.passenger.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.zenmevex.passenger.R;

public class ImageLoader implements ImageEngine {

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Overriding to 180 by 180 and then applying sizeMultiplier 0.5 loads the cover at about
        // 90 by 90 pixels.
        Glide.with(context).load(url).override(180, 180)
                .sizeMultiplier(0.5f)
                .error(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are decoded at 200 by 200 and center-cropped to fill their cell.
        Glide.with(context).load(url).override(200, 200)
                .centerCrop()
                .error(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the instance is
     * created lazily.
     */
    private static final class SingletonHolder {
        static final ImageLoader INSTANCE = new ImageLoader();
    }
}
