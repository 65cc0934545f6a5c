/*
 * Hosts the PersonFragment profile screen and completes its older photo flow. After a camera shot
 * (code 1) or a gallery pick (code 2) it resolves a file path and starts a crop. After the crop
 * (code 5003) it passes the cropped image path to the fragment's showAvatar. The fragment field is
 * set when the fragment is added and again in onAttachFragment. Enter and D-pad center key events
 * are swallowed.
 */
package com.zenmevex.passenger.module.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.view.dialog.PhotoSelectorDialog;
import com.zenmevex.utils.ImageUtils;

import java.io.File;

public class PersonActivity extends PortraitBaseActivity {

    PersonFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // On a fresh instance the field is null, so the fragment is created and added here; if
        // onAttachFragment has already set it from a restored fragment, no second one is added.
        if (null == fragment) {
            fragment = PersonFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For a camera result, the photo's path comes from PhotoSelectorDialog rather than
            // from the intent, and an empty path stops without cropping.
            case 1: {
                // 拍照
                try {
                    String path = PhotoSelectorDialog.getLastPhotoPath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    PhotoSelectorDialog.startCrop(this, new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // 相册
                try {
                    if (data != null) {
                        String path = null;
                        Uri uri = data.getData();
                        // API 18 and below resolve the content Uri with queryDataPath; newer
                        // releases use getRealPathFromUri.
                        if (Build.VERSION.SDK_INT <= 18) {
                            path = PhotoSelectorDialog.queryDataPath(this, data.getData());
                        } else {
                            path = PhotoSelectorDialog.getRealPathFromUri(this, uri);
                        }
                        if (null == path) {
                            Logger.d("获取不到图片");
                            return;
                        }
                        PhotoSelectorDialog.startCrop(this, new File(path));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // For a crop result, if the intent carries extras, the "data" bitmap is saved under a
            // generated file name. Otherwise the cropped file is expected in the photo directory
            // under cropOutputName.
            case 5003: {
                // 裁剪
                try {
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        // Makes sure the photo directory exists before the fallback branch builds
                        // a path inside it.
                        File sdcardTempFile = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");
                        if (!sdcardTempFile.exists()) {
                            sdcardTempFile.mkdirs();
                        }
                        if (null != bundle) {
                            Bitmap photo = (Bitmap) bundle.get("data");
                            String path = ImageUtils.saveBitmap(photo, PhotoSelectorDialog.generateFileName());
                            fragment.showAvatar(path);
                        } else {
                            sdcardTempFile = new File(sdcardTempFile, PhotoSelectorDialog.cropOutputName);
                            String path = sdcardTempFile.getPath();
                            Logger.d(path);
                            fragment.showAvatar(path);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter and D-pad center are consumed here and never reach the views.
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field pointing at the attached PersonFragment, so that result handling reaches
        // the live instance after recreation.
        if (fragment instanceof PersonFragment) {
            this.fragment = (PersonFragment) fragment;
        }
    }
}
