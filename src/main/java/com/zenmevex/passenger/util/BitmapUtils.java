/*
 * Crops a bitmap to its centred square, then draws that through a shader as an anti-aliased circle
 * on a new ARGB_8888 bitmap of the same size. A null source gives null.
 */
package com.zenmevex.passenger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers for the map: toCircle crops a picture (the passenger's avatar) to a circle for the
 * my-location icon.
 */
public class BitmapUtils {

    public static Bitmap toCircle(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Centre crop: a 200 by 100 source gives size 100, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The radius is half the side, so the circle touches all four edges and the corners stay
        // transparent.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
