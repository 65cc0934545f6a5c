/*
 * Stand-in for MobSDK's com.mob.tools.utils.BitmapHelper (served by no registry): saveBitmap
 * writes the bitmap as a PNG into the app's cache folder and returns its path.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapHelper {

    public static String saveBitmap(Context context, Bitmap bitmap) throws Throwable {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
