/*
 * Inflates a notice dialog at 80% of the screen width. It hides the address and time rows when
 * their strings are null or empty and fills them otherwise. Clicks on the confirm button go to the
 * listener given to setConfirmListener.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.view.base.BaseDialog;

/**
 * 类名: ConfirmNoticeDialog.java
 * 描述: 自定义确认说明信息界面
 */
public class ConfirmNoticeDialog extends BaseDialog {


    public ConfirmNoticeDialog(Context context, String address, String time) {
        super(context, R.layout.dialog_confirm_notice);
        // With a screen width of 1080 the dialog width becomes (int) 864.0 = 864.
        setWidth((int) (DensityUtils.getScreenWidth(context) * 0.8));
        findViewById(R.id.tv_address).setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(address)) {
            setTextViewText(R.id.tv_address, address);
        }
        findViewById(R.id.tv_time).setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(time)) {
            setTextViewText(R.id.tv_time, time);
        }
    }

    @Override
    public BaseDialog setConfirmListener(OnDialogClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }
}
