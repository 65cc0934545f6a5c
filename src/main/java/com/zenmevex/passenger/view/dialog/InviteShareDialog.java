/*
 * Bottom share sheet for a trip. setShareContent sets the text to share: the title, the content
 * and, when given, the link and image. "WeChat friends" and "Moments" share it through ShareSDK
 * (a missing WeChat app is reported by a toast, as ShareActivity does), "SMS" (shown when withSms
 * is true) opens the messaging app with it; any choice closes the sheet.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mob.MobSDK;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.utils.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * create must run before setShareContent or show, because it builds the dialog and the SMS view
 * those two use. The sheet is its own platform listener, so share results come back to the three
 * callbacks below.
 */
public class InviteShareDialog implements PlatformActionListener {

    private final Context context;

    private Dialog dialog;

    /**
     * Kept as a field so setShareContent can show or hide the SMS row after create.
     */
    private View smsView;

    private String title;

    private String content;

    private String url;

    private String imageUrl;

    public InviteShareDialog(Context context) {
        this.context = context;
    }

    public InviteShareDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_share, null);
        // The layout is inflated without a parent, and the window is placed at the bottom at full
        // width.
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        smsView = view.findViewById(R.id.tv_share_sms);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(Wechat.NAME));
        view.findViewById(R.id.tv_share_moments).setOnClickListener(v -> share(WechatMoments.NAME));
        smsView.setOnClickListener(v -> shareBySms());
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    /** The finished trip's share sheet (plate and driver's name) that the completed panels open. */
    public static void shareTrip(Context context, DriverVO driver) {
        // Shares a fixed title and one content string joining the plate and the driver's name,
        // with no link or image and with the SMS row shown.
        new InviteShareDialog(context).create()
                .setShareContent(true,
                        context.getString(R.string.share_title),
                        context.getString(R.string.share_content_order, driver.getPlateNum()) + context.getString(R.string.share_order_name, driver.getName()),
                        null,
                        null)
                .show();
    }

    /**
     * Stores the share text for later clicks and sets whether the SMS row is visible; url and
     * imageUrl may be null, e.g. shareTrip passes null for both.
     */
    public InviteShareDialog setShareContent(boolean withSms, String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        smsView.setVisibility(withSms ? View.VISIBLE : View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * SMS body: the content, then a space and the url when there is one; if both are empty the
     * body is empty.
     */
    private String shareText() {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            text.append(content);
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(' ').append(url);
        }
        return text.toString();
    }

    /**
     * The sheet closes before sharing starts, and MobSDK is initialised with the dialog's context
     * on each share. With a url the share becomes a web-page link; without one it goes out as
     * plain title and text.
     */
    private void share(String name) {
        dialog.dismiss();
        MobSDK.init(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        if (!TextUtils.isEmpty(url)) {
            sp.setUrl(url);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        sp.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        ToastUtils.getInstance().show("分享成功");
    }

    /**
     * Every platform error is shown with the not-installed text, whatever its cause.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ToastUtils.getInstance().show("没有安装微信");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.getInstance().show("分享取消");
    }

    /**
     * Opens an app that handles smsto: with no recipient and the share text in sms_body. If no
     * such app exists, the exception is caught and only printed, so the user sees nothing.
     */
    private void shareBySms() {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareText());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
