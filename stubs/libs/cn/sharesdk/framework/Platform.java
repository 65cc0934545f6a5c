/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the SDK is served by no registry).
 * share() hands the text, link and image to the platform's own app through the system share
 * intent; when that app is not installed the listener gets the SDK's "client not exist" error.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String site;
        private String imagePath;
        private String imageUrl;
        private int shareType = SHARE_TEXT;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    /** The platform's name, as in its NAME constant. */
    public abstract String getName();

    /** Package of the platform's own app that receives the share. */
    protected abstract String getClientPackage();

    /** The error the SDK reports when that app is missing. */
    protected abstract Throwable clientNotExist();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams sp) {
        Context context = MobSDK.getContext();
        if (context == null || !isClientInstalled(context)) {
            if (listener != null) listener.onError(this, ACTION_SHARE, clientNotExist());
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(sp.title)) text.append(sp.title).append('\n');
        if (!TextUtils.isEmpty(sp.text)) text.append(sp.text).append('\n');
        // An image URL is passed on only as text, and only when there is no link; ShareSDK shares
        // the image itself.
        String link = !TextUtils.isEmpty(sp.url) ? sp.url : sp.titleUrl;
        if (!TextUtils.isEmpty(link)) text.append(link);
        else if (!TextUtils.isEmpty(sp.imageUrl)) text.append(sp.imageUrl);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getClientPackage());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        if (!TextUtils.isEmpty(sp.title)) intent.putExtra(Intent.EXTRA_SUBJECT, sp.title);
        if (sp.shareType != SHARE_WEBPAGE && !TextUtils.isEmpty(sp.imagePath)) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sp.imagePath)));
        } else {
            intent.setType("text/plain");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // In this stub, onComplete fires as soon as the share screen opens and onCancel is
            // never called; ShareSDK reports completion or cancellation after the user finishes in
            // the platform's app.
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(this, ACTION_SHARE, e);
        }
    }

    private boolean isClientInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
