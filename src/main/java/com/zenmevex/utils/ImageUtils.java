/*
 * Writes a bitmap as JPEG into the ygcx/photo folder under external storage and returns the file's
 * path, or null when writing fails.
 */
package com.zenmevex.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImageUtils {

    /**
     * 保存图片到 sd卡 /ygcx/photo 目录，返回文件路径，失败返回 null
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, the
            // FileOutputStream below throws and the method returns null.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and gives the largest file; an existing file
            // with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The path is chosen here, and the finally block still closes the stream before the
            // caller receives it.
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    // A failure to close is only logged, and the path already chosen is still
                    // returned.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
