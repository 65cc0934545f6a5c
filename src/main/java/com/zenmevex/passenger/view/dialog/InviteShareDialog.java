/*
 * Bottom share sheet for a trip. setShareContent sets the text to share: the title, the content
 * and, when given, the link. "Share" hands that text to the system share chooser, "SMS" (shown
 * when withSms is true) opens the messaging app with it; any choice closes the sheet. There is
 * no share SDK, so the image url is kept but only text is shared.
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

import com.zenmevex.passenger.R;

public class InviteShareDialog {

    private final Context context;

    private Dialog dialog;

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
        view.findViewById(R.id.tv_share_system).setOnClickListener(v -> shareBySystem());
        smsView.setOnClickListener(v -> shareBySms());
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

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

    private void shareBySystem() {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        context.startActivity(Intent.createChooser(intent, title));
    }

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
