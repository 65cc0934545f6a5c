/*
 * Builds and shows a confirmation dialog from a fixed layout, with an optional title, content,
 * cancel button and confirm button. The calls must come in order. setTitle, setCancelButton and
 * setConfirmButton only store values, and build() creates the Dialog and binds the views.
 * setContent, styleContent and setConfirmText then write straight into those views, and show()
 * applies the stored title and button texts before displaying. Button taps only forward this
 * builder to the listeners; nothing here closes the dialog, so a listener has to call dismiss()
 * itself.
 */
package com.zenmevex.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmevex.base.R;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.SpanUtils;

/**
 * Description：基础业务对话框
 */

public class AlertDialogBuilder {

    private final Context context;

    private String title = null;

    private TextView titleView;

    private String content = null;

    private TextView contentView;

    private TextView cancelButton;

    private String cancelText = null;

    private TextView confirmButton;

    private String confirmText = null;

    private View divider;

    private Dialog dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Runs on each show(). An empty title or button text hides that view, and when one button is
     * absent the divider goes and the remaining button gets the single-button background. With
     * both texts empty, both buttons are hidden. Nothing here sets a view back to VISIBLE, so a
     * view hidden once stays hidden on later shows.
     */
    private void refreshViews() {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        } else {
            cancelButton.setText(cancelText);
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        } else {
            confirmButton.setText(confirmText);
        }
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        divider = view.findViewById(R.id.line);

        // The listener fields are read when a button is tapped, so setCancelButton and
        // setConfirmButton may run before or after build().
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private OnCancelListener cancelListener;

    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    private OnConfirmListener confirmListener;

    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm(this);
        }
    }

    public AlertDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customize, null);

        dialog = new Dialog(context, R.style.CustomizeDialog);
        // Outside touches do not close the dialog, and the key listener below consumes the back
        // key when its repeat count is zero, so the user is left to choose a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0);
            }
        });
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 50 dp of padding on each side of the decor view, together with a MATCH_PARENT width,
        // keeps the dialog inset from both screen edges. On a 360 dp wide screen the content gets
        // 260 dp.
        int deltaMargin = DensityUtils.dp2px(context, 50);
        window.getDecorView().setPadding(deltaMargin, 0, deltaMargin, 0);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        bindViews(view);
        return this;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public AlertDialogBuilder setCancelButton(String text, OnCancelListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public AlertDialogBuilder setConfirmButton(String text, OnConfirmListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    /**
     * Writes to the bound button directly, so build() must run first. A later show() overwrites
     * this text whenever a non-empty confirmText was stored through setConfirmButton.
     */
    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * Needs build() first. Applies the span to the content view and left-aligns it; a later
     * setContent replaces this text.
     */
    public AlertDialogBuilder styleContent(SpanUtils.SpanBuilder span) {
        span.into(contentView);
        contentView.setGravity(Gravity.LEFT);
        return this;
    }

    /**
     * Unlike setTitle, this applies at once, so build() must have run. Empty text hides the
     * content view.
     */
    public AlertDialogBuilder setContent(String text) {
        content = text;
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }
        return this;
    }

    public AlertDialogBuilder setTitle(String text) {
        title = text;
        return this;
    }

    public AlertDialogBuilder show() {
        if (dialog == null) {
            try {
                throw new Exception("please init");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshViews();
        dialog.show();
        return this;
    }

    public interface OnCancelListener {
        void onCancel(AlertDialogBuilder builder);
    }

    public interface OnConfirmListener {
        void onConfirm(AlertDialogBuilder builder);
    }
}
