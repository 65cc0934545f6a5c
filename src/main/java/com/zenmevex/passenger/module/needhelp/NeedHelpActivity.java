/*
 * Hosts NeedHelpFragment for one order and completes the image-attachment flow from activity
 * results. A camera shot (code 1) or a gallery pick (code 2) is sent on to cropping. The crop
 * result (code 5003) is turned into a file path and handed to the fragment through setImagePath.
 * The fragment reference comes from onCreate on a first launch, or from onAttachFragment when the
 * system restores the fragment.
 */
package com.zenmevex.passenger.module.needhelp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.view.dialog.PhotoSelectorDialog;
import com.zenmevex.utils.ImageUtils;

import java.io.File;

public class NeedHelpActivity extends PortraitBaseActivity {

    /**
     * Must be set before a 5003 result arrives, because that branch calls setImagePath on it.
     */
    private NeedHelpFragment fragment;

    /**
     * The order id travels under ORDER_ID, and onCreate passes it into the fragment's arguments.
     */
    public static void start(Context context,String orderId) {
        Intent starter = new Intent(context, NeedHelpActivity.class);
        starter.putExtra("ORDER_ID",orderId);
        context.startActivity(starter);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                try {
                    // The camera file path is read from PhotoSelectorDialog, not from data. An
                    // empty path means there is no file to crop, so the method returns.
                    String fileName = PhotoSelectorDialog.getLastPhotoPath();
                    if (TextUtils.isEmpty(fileName)) return;
                    PhotoSelectorDialog.startCrop(this, new File(fileName));
                }catch (Exception e){
                    // Any failure in a branch is printed and the result is dropped, so the
                    // fragment's image stays as it was.
                    e.printStackTrace();
                }

                break;

            case 2:
                if (null == data) return;
                try {
                    String path;
                    // Up to API 18 the gallery path is read with queryDataPath, and on later
                    // versions with getRealPathFromUri. A null path shows the message through
                    // Logger.c and stops before cropping.
                    if (Build.VERSION.SDK_INT <= 18) {
                        path = PhotoSelectorDialog.queryDataPath(this,data.getData());
                    } else {
                        path = PhotoSelectorDialog.getRealPathFromUri(this,data.getData());
                    }
                    if (path == null) {
                        Logger.d("获取不到图片");
                        return;
                    }
                    PhotoSelectorDialog.startCrop(NeedHelpActivity.this, new File(path));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case 5003:
                if (null == data) return;
                try {
                    String path;
                    Bundle extras = data.getExtras();

                    //sd卡目录
                    File imageDir = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");
                    // The photo directory under external storage is created if missing. The branch
                    // without extras builds the crop output path inside it.
                    if (!imageDir.exists()) {
                        imageDir.mkdirs();
                    }
                    // With extras, the bitmap stored under "data" is saved to a newly generated
                    // file name. Without extras, the crop output is expected at cropOutputName
                    // inside imageDir. Either path goes to the fragment.
                    if (extras != null) {
                        //bitmap图片获得路径
                        Bitmap photo = (Bitmap) extras.get("data");
                        path = ImageUtils.saveBitmap(photo, PhotoSelectorDialog.generateFileName());
                        fragment.setImagePath(path);

                    } else {
                        //裁剪输出文件路径
                        path = new File(imageDir, PhotoSelectorDialog.cropOutputName).getPath();
                        fragment.setImagePath(path);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needhelp);
        // On recreation, onAttachFragment has already set fragment during super.onCreate. This
        // check keeps a second copy from being added to the container.
        if (null == fragment){
            fragment = NeedHelpFragment.newInstance(getIntent().getStringExtra("ORDER_ID"));
            addFragment(R.id.fragment_container,fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NeedHelpFragment)
            this.fragment = (NeedHelpFragment) fragment;
    }
}
