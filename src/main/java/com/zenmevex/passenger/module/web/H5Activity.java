/*
 * Shows a web page inside the shared web activity base, with a header title. Callers start it
 * through launch or launchWithTitle, which pack the protocol type, URL and optional title into the
 * intent. onCreate reads these back, sets the header, stores the URL in the inherited url field,
 * and then initializes and loads the web view.
 */
package com.zenmevex.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BaseWebActivity;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.view.HeadView;

/**
 * H5页面
 */
public class H5Activity extends BaseWebActivity {

    @BindView(R.id.head_view)
    HeadView headView;

    /**
     * 启动H5页面
     */
    public static void launch(Context context, ProtocolType h5type, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("H5_TYPE", h5type);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * 启动带标题的H5页面
     */
    public static void launchWithTitle(Context context, ProtocolType h5type, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("H5_TYPE", h5type);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);

        ProtocolType h5Type = (ProtocolType) getIntent().getSerializableExtra("H5_TYPE");
        String title = getIntent().getStringExtra("TITLE");
        // An empty or missing title falls back to the protocol type's toString. Titles longer than
        // 15 characters are cut: a 20-character title becomes its first 15 characters followed by
        // "...", 18 characters in all.
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 15) {
                title = title.substring(0, 15) + "...";
                headView.setTitle(title);
            } else {
                headView.setTitle(title);
            }
        } else {
            headView.setTitle(h5Type.toString());
        }
        url = getIntent().getStringExtra("URL");
        Logger.d(url);

        initWebView();
        loadContent();
    }

}
