/*
 * Shows a web page that can ask the app to share a link on social platforms. onCreate loads the
 * URL from the intent and registers the activity as a JavaScript object named "share". Page script
 * then calls friends, qq, spaceQ or wechat with a JSON string. Each of these stores the link
 * title, text, URL and image in fields, then calls share for one platform. The outcome comes back
 * through the PlatformActionListener callbacks as a toast, and page titles reach the header
 * through the title listener.
 */
package com.zenmevex.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BaseWebActivity;
import com.zenmevex.passenger.data.entity.ShareEntity;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.HeadView;

import java.util.HashMap;

/**
 * 分享页面
 */
public class ShareActivity extends BaseWebActivity implements PlatformActionListener {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    /**
     * Shows the toast text carried in Message.obj. The Handler is created with the activity, so
     * onError's messages are shown on that thread's looper whatever thread the error callback runs
     * on.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String text = (String) msg.obj;
            ToastUtils.getInstance().show(text);
        }
    };

    // 分享标题
    private String shareTitle;
    // 分享内容
    private String shareText;
    // 分享链接
    private String shareUrl;
    // 分享图片
    private String shareImage;

    /**
     * 启动分享页面
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 保存分享图片到磁盘
     */
    private static String saveResourceBitmap(Context context, int resourceId) {
        // Decodes a drawable and saves it through BitmapHelper, returning the saved path. Any
        // Throwable while saving gives null, and that null becomes the share's image path.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resourceId);
        try {
            return BitmapHelper.saveBitmap(context, bmp);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 分享
     *
     * @param name 平台
     */
    private void share(String name) {
        MobSDK.init(this);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The parameters depend on the platform name. Every platform except QZone gets the title.
        // Wechat, WechatMoments and Facebook get the URL as a web-page share. QQ and QZone get it
        // as the title URL, and QZone also gets the app name as the site. For example, a QQ share
        // carries the title, text, title URL and image.
        if (!name.equals(QZone.NAME)) {
            sp.setTitle(shareTitle);
        }
        sp.setText(shareText);
        if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME) || name.equals(Facebook.NAME)) {
            sp.setUrl(shareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (name.equals(QQ.NAME) || name.equals(QZone.NAME)) {
            sp.setTitleUrl(shareUrl);
        }
        if (name.equals(QZone.NAME)) {
            sp.setSite(getResources().getString(R.string.app_name));
        }
        // When the last JSON gave no image, the bundled share_icon is saved to disk and sent as a
        // local path; otherwise the image is sent as a URL.
        if (TextUtils.isEmpty(shareImage)) {
            sp.setImagePath(saveResourceBitmap(this, R.drawable.share_icon));
        } else {
            sp.setImageUrl(shareImage);
        }

        // This activity is the listener, so the result of this share arrives in onComplete,
        // onCancel or onError.
        PlatformActionListener pl = this;
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(pl);
        platform.share(sp);
    }

    /**
     * 显示标题
     */
    private void showTitle(String title) {
        mHeadView.setTitle(title);
    }

    private void applyShareData(String jsonString) {
        // When parsing yields null, the four fields keep the values from the previous call, and
        // the share that follows reuses them.
        ShareEntity data = JSON.parseObject(jsonString, ShareEntity.class);
        if (data == null) return;

        shareTitle = data.getLinkTitle();
        shareText = data.getLinkContent();
        shareUrl = data.getLinkUrl();
        shareImage = data.getLinkImg();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享至朋友圈
    ///////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    public void friends(String jsonString) {
        // Page script reaches this as share.friends(json) through the "share" interface; qq,
        // spaceQ and wechat do the same for their own platforms.
        applyShareData(jsonString);
        share(WechatMoments.NAME);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.getInstance().show("分享取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.getInstance().show("分享成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);

        // The launch extra key here is the lowercase "url", unlike H5Activity's "URL".
        url = getIntent().getStringExtra("url");
        Logger.d(url);

        initWebView();
        loadContent();

        // 添加JavaScript对象
        webView.addJavascriptInterface(this, "share");
        // 设置Title监听
        setTitleListener(title -> showTitle(title));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Picks the message from the simple class name of the thrown exception. The three Wechat
        // exception names give the Wechat-not-installed text, QQClientNotExistException gives the
        // QQ text, and anything else gives the generic failure text. The message is posted to
        // messageHandler instead of being shown directly.
        String errorName = throwable.getClass().getSimpleName();
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(errorName) || "WechatTimelineNotSupportedException".equals(errorName) || "WechatFavoriteNotSupportedException".equals(errorName)) {
            msg.obj = "没有安装微信";
        } else if ("QQClientNotExistException".equals(errorName)) {
            msg.obj = "没有安装QQ";
        } else {
            msg.obj = "分享失败";
        }
        messageHandler.sendMessage(msg);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享至QQ
    ///////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    public void qq(String jsonString) {
        applyShareData(jsonString);
        share(QQ.NAME);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享至QQ空间
    ///////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    public void spaceQ(String jsonString) {
        applyShareData(jsonString);
        share(QZone.NAME);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享至微信好友
    ///////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    public void wechat(String jsonString) {
        applyShareData(jsonString);
        share(Wechat.NAME);
    }
}
