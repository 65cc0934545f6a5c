/*
 * Shows a swipe-to-verify captcha in a dialog: buildDialog inflates the layout and ties a SeekBar
 * to a SwipeCaptchaView, so dragging the bar moves the puzzle piece and releasing it asks the view
 * to check the match. A random picture is loaded with Glide, and the captcha is cut from it once
 * the bitmap arrives. On success the pass listener is notified and the bar is locked. On failure
 * or a refresh click a new picture is loaded and the bar is reset. buildDialog must run before
 * show.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;

import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.zenmevex.passenger.R;
import com.zenmevex.utils.ToastUtils;

import java.util.Random;

public class CaptchaDialog {
    private Dialog dialog;
    private SwipeCaptchaView captchaView;
    private SeekBar seekBar;
    private TextView tipText;
    private Context context;
    /**
     * Shared by every loadCaptcha call to pick which entry of captchaPicIds to show.
     */
    private Random random = new Random();
    private int[] captchaPicIds = new int[]{R.drawable.captcha_pic1, R.drawable.captcha_pic2, R.drawable.captcha_pic3, R.drawable.captcha_pic4,
            R.drawable.captcha_pic5, R.drawable.captcha_pic6, R.drawable.captcha_pic7};
    private CaptchaPassListener passListener;

    public CaptchaDialog(Context context) {
        this.context = context;
    }

    /**
     * Also re-enables the bar, since a successful match disables it.
     */
    private void onRefreshClicked(View v) {
        loadCaptcha();
        seekBar.setEnabled(true);
        seekBar.setProgress(0);
        tipText.setVisibility(View.VISIBLE);
    }

    public CaptchaDialog buildDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        captchaView = dialog.findViewById(R.id.swipeCaptchaView);
        ImageView refreshBt = dialog.findViewById(R.id.img_change);
        seekBar = dialog.findViewById(R.id.dragBar);
        tipText = dialog.findViewById(R.id.tv_captcha);

        captchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {

            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Logger.d("验证成功");
                // passListener is called without a null check, so setPassListener must be called
                // before a match can succeed.
                passListener.onPassed();
                // Locks the bar so a solved captcha cannot be dragged again; only onRefreshClicked
                // re-enables it.
                seekBar.setEnabled(false);
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Logger.d("matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                ToastUtils.getInstance().show("验证失败");
                loadCaptcha();
                seekBar.setProgress(0);
                tipText.setVisibility(View.VISIBLE);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                captchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The range is set on each touch to the view's swipe range, so progress values map
                // one to one onto swipe positions.
                CaptchaDialog.this.seekBar.setMax(captchaView.getMaxSwipeValue());
                tipText.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar runs the check, which answers through matchSuccess or
                // matchFailed above.
                captchaView.matchCaptcha();
            }
        });

        refreshBt.setOnClickListener(CaptchaDialog.this::onRefreshClicked);
        loadCaptcha();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void loadCaptcha() {
        // nextInt(7) yields 0 to 6, one index per entry of captchaPicIds, so adding a picture
        // means changing this bound too.
        int selectedPic = random.nextInt(7);
        Logger.d(selectedPic);
        try {
            // The load is asynchronous; the catch covers only exceptions thrown while starting the
            // request.
            Glide.with(context)
                    .load(captchaPicIds[selectedPic])
                    .asBitmap()
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            captchaView.setImageBitmap(resource);
                            // The captcha shape is generated only after the new bitmap is set, so
                            // it is cut from the current picture.
                            captchaView.createCaptcha();
                        }
                    });
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public CaptchaDialog setPassListener(CaptchaPassListener listener) {
        this.passListener = listener;
        return this;
    }

    public void show() {
        // dialog is assigned only in buildDialog, so calling this first fails on a null dialog.
        dialog.show();
    }

    public interface CaptchaPassListener {
        void onPassed();
    }
}
