/*
 * Bottom choice between taking a photo and picking one from the album; the chosen PhotoSource
 * goes to the listener and the dialog closes. The static helpers serve the activities'
 * onActivityResult: they resolve a picked image's file path, start the system crop (result code
 * 5003, output cropOutputName in the photo folder) and name saved images.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenmevex.passenger.R;

import java.io.File;

public class PhotoSelectorDialog {

    public static final int REQUEST_CROP = 5003;

    /**
     * File name of the crop result inside the photo folder.
     */
    public static String cropOutputName = "crop_photo.jpg";

    /**
     * Path of the last camera photo waiting to be cropped. The pickers in this app go through
     * PictureSelector, which writes no path here, so it stays empty and the camera branches of
     * onActivityResult return early.
     */
    private static String lastPhotoPath = "";

    private final Dialog dialog;

    private final OnPhotoSourceListener listener;

    public enum PhotoSource {
        FROM_ALBUM, TAKE_PHOTO
    }

    public interface OnPhotoSourceListener {
        void onPhotoSource(PhotoSource source);
    }

    public PhotoSelectorDialog(Activity activity, OnPhotoSourceListener listener) {
        this.listener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_selector, null);
        dialog = new Dialog(activity, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        view.findViewById(R.id.tv_photo_camera).setOnClickListener(v -> onSelect(PhotoSource.TAKE_PHOTO));
        view.findViewById(R.id.tv_photo_album).setOnClickListener(v -> onSelect(PhotoSource.FROM_ALBUM));
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private void onSelect(PhotoSource source) {
        dialog.dismiss();
        if (listener != null) {
            listener.onPhotoSource(source);
        }
    }

    public void show() {
        dialog.show();
    }

    public static String getLastPhotoPath() {
        return lastPhotoPath;
    }

    public static String generateFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    private static File getPhotoDir() {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the system crop screen on the file as a square; the result comes back to the
     * activity with REQUEST_CROP and is written to cropOutputName in the photo folder.
     */
    public static void startCrop(Activity activity, File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getPhotoDir(), cropOutputName)));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * File path of a content or file uri, read from the media store's data column.
     */
    public static String queryDataPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return queryColumn(context, uri, null, null);
    }

    /**
     * Like queryDataPath, but also resolves the document uris the system picker returns.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                String id = docId.split(":")[1];
                return queryColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            return null;
        }
        return queryDataPath(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
