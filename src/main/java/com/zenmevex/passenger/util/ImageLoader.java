package com.zenmevex.passenger.util;

import android.content.Context;
import android.widget.ImageView;

import com.zenmevex.passenger.R;

public class ImageLoader implements com.luck.picture.lib.j.f_2 {

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void a(Context context) {
        if (!com.luck.picture.lib.t.c_2.a(context)) {
            return;
        }
        b.b.a.g_2.u(context).A();
    }

    @Override
    public void b(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.t.c_2.a(context)) {
            return;
        }
        b.b.a.g_2.u(context).w(url).l(imageView);
    }

    @Override
    public void c(Context context) {
        if (!com.luck.picture.lib.t.c_2.a(context)) {
            return;
        }
        b.b.a.g_2.u(context).B();
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.t.c_2.a(context)) {
            return;
        }
        b.b.a.g_2.u(context).w(url).p(180, 180)
                .I(0.5f)
                .G(R.drawable.ps_image_placeholder)
                .l(imageView);
    }

    @Override
    public void e(Context context, ImageView imageView, String url, int width, int height) {
        if (!com.luck.picture.lib.t.c_2.a(context)) {
            return;
        }
        b.b.a.g_2.u(context).w(url)
                .p(width, height)
                .l(imageView);
    }

    @Override
    public void f(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.t.c_2.a(context)) {
            return;
        }
        b.b.a.g_2.u(context).w(url).p(200, 200)
                .x()
                .G(R.drawable.ps_image_placeholder)
                .l(imageView);
    }

    private static final class SingletonHolder {
        static final ImageLoader INSTANCE = new ImageLoader();
    }
}
