/*
 * Extends Dialog with an animated alert. It either shows a built-in layout whose icon area changes
 * with Type, or hosts any layout inflated from a layout id. Setters store the title, content and
 * button texts in fields and also push them to the views when those exist, so they work both
 * before and after onCreate, which binds the views and replays the stored values. onStart plays
 * the modal-in and icon animations. cancel and dismissWithAnimation play modal-out first and only
 * at its end call the real Dialog cancel or dismiss, as chosen by pendingCancel.
 */
package com.zenmevex.view.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.OptAnimationLoader;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.ProgressHelper;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SuccessTickView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.zenmevex.base.R;

import java.util.List;

/**
 * Custom dialog
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Selects which icon area changeAlertType reveals; NORMAL_TYPE reveals none of them.
     */
    public enum Type {
        /**
         * 普通类型
         */
        NORMAL_TYPE,
        /**
         * 错误类型
         */
        ERROR_TYPE,
        /**
         * 成功类型
         */
        SUCCESS_TYPE,
        /**
         * 警告类型
         */
        WARNING_TYPE,
        /**
         * 自定义图片类型
         */
        CUSTOM_IMAGE_TYPE,
        /**
         * 进度类型
         */
        PROGRESS_TYPE
    }

    /**
     * Created in the constructor and given the layout's progress wheel in onCreate.
     */
    private final ProgressHelper progressHelper;

    /**
     * The main type of the dialog.
     */
    private Type alertType;

    /**
     * The title of the dialog.
     */
    private TextView titleView;

    /**
     * The text of the dialog.
     */
    private TextView contentTextView;

    /**
     * The button "Cancel".
     */
    private Button cancelButton;

    /**
     * The button "OK".
     */
    private Button confirmButton;

    /**
     * The {@link FrameLayout} containing {@link BaseDialog#errorX}.
     */
    private FrameLayout errorFrame;

    private FrameLayout successFrame;

    private FrameLayout progressFrame;

    private FrameLayout warningFrame;

    /**
     * Loaded once per dialog in the constructor. The modal-in and modal-out sets are not final
     * because setModalInAnimation and setModalOutAnimation replace them.
     */
    private final AnimationSet errorXIn;
    private final Animation errorFrameIn;
    private final Animation successBowRotate;
    private final AnimationSet successMaskLayout;
    private AnimationSet modalIn;
    private AnimationSet modalOut;
    private final Animation fadeOut;

    private SuccessTickView successTick;
    private ImageView errorX;
    private View successLeftMask;
    private View successRightMask;
    private ImageView customImageView;

    private String title;
    private String content;

    private String confirmText;
    private String cancelText;

    private boolean isCustomView;
    private boolean showCancelButton;
    private boolean showContentText;
    /**
     * Set by startDismissAnimation and read when modal-out ends, to choose between Dialog.cancel,
     * which also fires cancel listeners, and Dialog.dismiss.
     */
    private boolean pendingCancel;

    private OnDialogClickListener confirmListener;
    private OnDialogClickListener cancelListener;

    private View rootView;
    /**
     * Integer.MIN_VALUE means not set. show() only overrides a window dimension whose field
     * differs from it.
     */
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;
    private Drawable customImageDrawable;
    protected View customView;

    /**
     * Builds the base dialog as NORMAL_TYPE, then switches to custom mode and inflates the layout
     * at once, so findViewById and setViewClickListener can reach its views before the dialog is
     * shown. In this mode onCreate binds none of the built-in views, and onClick ignores the
     * built-in buttons.
     */
    public BaseDialog(Context context, int layoutId) {
        this(context, Type.NORMAL_TYPE);
        isCustomView = true;
        customView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public BaseDialog(Context context, Type alertType) {
        super(context, R.style.alert_dialog);
        isCustomView = false;
        setCancelable(true);
        // By default both the back key and outside touches close the dialog. Both go through the
        // overridden cancel() and so through the modal-out animation.
        setCanceledOnTouchOutside(true);

        progressHelper = new ProgressHelper(context);

        this.alertType = alertType;
        errorFrameIn = OptAnimationLoader.loadAnimation(getContext(), R.anim.error_frame_in);
        errorXIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        // API 10 and below: remove the alpha animation from the set
        if (Build.VERSION.SDK_INT <= 10) {
            // Finds the first AlphaAnimation. idx ends equal to the size when there is none, and
            // in that case nothing is removed.
            List<Animation> childAnims = errorXIn.getAnimations();
            int idx = 0;
            for (; idx < childAnims.size(); idx++) {
                if (childAnims.get(idx) instanceof AlphaAnimation) {
                    break;
                }
            }
            if (idx < childAnims.size()) {
                childAnims.remove(idx);
            }
        }

        successBowRotate = OptAnimationLoader.loadAnimation(getContext(), R.anim.success_bow_roate);
        successMaskLayout = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.success_mask_layout);
        modalIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        modalOut = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);

        // When the out animation ends, the content is hidden at once and the real close is posted,
        // so it runs after this callback has returned rather than inside it.
        modalOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingCancel) {
                            BaseDialog.super.cancel();
                        } else {
                            BaseDialog.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Fades the whole window rather than the view it runs on. The alpha is 1 -
        // interpolatedTime, so 60 ms into the 120 ms run the window is at 0.5.
        fadeOut = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams windowParams = getWindow().getAttributes();
                windowParams.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(windowParams);
            }
        };
        fadeOut.setDuration(120);
    }

    /**
     * Before onCreate, rootView is null and only the type is stored. onCreate calls this with
     * fromCreate true, which skips the reset and the show animation because onStart plays that
     * animation.
     */
    private void changeAlertType(Type alertType, boolean fromCreate) {
        this.alertType = alertType;
        // call after created views
        if (rootView != null) {
            if (!fromCreate) {
                // restore all of views state before switching alert type
                resetViews();
            }
            switch (this.alertType) {
                case ERROR_TYPE:
                    errorFrame.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS_TYPE:
                    successFrame.setVisibility(View.VISIBLE);
                    // initial rotate layout of success mask
                    successLeftMask.startAnimation(successMaskLayout.getAnimations().get(0));
                    successRightMask.startAnimation(successMaskLayout.getAnimations().get(1));
                    break;
                case WARNING_TYPE:
                    confirmButton.setBackgroundResource(R.drawable.red_button_background);
                    warningFrame.setVisibility(View.VISIBLE);
                    break;
                case CUSTOM_IMAGE_TYPE:
                    setCustomImage(this.customImageDrawable);
                    break;
                case PROGRESS_TYPE:
                    progressFrame.setVisibility(View.VISIBLE);
                    // Progress type has no confirm button; resetViews makes it visible again when
                    // the type changes.
                    confirmButton.setVisibility(View.GONE);
                    break;
            }
            if (!fromCreate) {
                playShowAnimation();
            }
        }
    }

    /**
     * Custom-view dialogs have no bound confirm button, so the window fade only starts for the
     * built-in layout. The real close waits for modalOut to end.
     */
    private void startDismissAnimation(boolean fromCancel) {
        pendingCancel = fromCancel;
        if (!isCustomView) {
            confirmButton.startAnimation(fadeOut);
        }
        rootView.startAnimation(modalOut);
    }

    private void invokeListener(OnDialogClickListener listener, View view) {
        listener.onClick2(BaseDialog.this);
    }

    private void playShowAnimation() {
        if (alertType == Type.ERROR_TYPE) {
            errorFrame.startAnimation(errorFrameIn);
            errorX.startAnimation(errorXIn);
        } else if (alertType == Type.SUCCESS_TYPE) {
            successTick.startTickAnim();
            successRightMask.startAnimation(successBowRotate);
        }
    }

    /**
     * Hides every icon area, restores the confirm button's visibility and default background, and
     * stops the icon animations, so a type switch starts from a neutral state.
     */
    private void resetViews() {
        customImageView.setVisibility(View.GONE);
        errorFrame.setVisibility(View.GONE);
        successFrame.setVisibility(View.GONE);
        warningFrame.setVisibility(View.GONE);
        progressFrame.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setBackgroundResource(R.drawable.blue_button_background);

        errorFrame.clearAnimation();
        errorX.clearAnimation();

        successTick.clearAnimation();
        successLeftMask.clearAnimation();
        successRightMask.clearAnimation();
    }

    /**
     * Set the {@link TextView} text from the specified dialog view.
     *
     * @param id   The id of the {@link TextView} you want to change.
     * @param text The new text for the {@link TextView}.
     * @return The dialog.
     */
    public BaseDialog setTextViewText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);

        return this;
    }

    /**
     * Set the title text.
     *
     * @param title The new text to be displayed.
     * @return The dialog.
     */
    public BaseDialog setTitleText(String title) {
        this.title = title;
        // Before onCreate the title is only stored, and onCreate calls this again with it. A null
        // title leaves the current text unchanged.
        if (titleView != null && this.title != null) {
            titleView.setText(this.title);
        }

        return this;
    }

    /**
     * Set the dialog width.
     */
    public BaseDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Set the "Cancel" button visible.
     *
     * @param visible Visible state.
     * @return The dialog.
     */
    public BaseDialog setCancelButtonVisible(boolean visible) {
        this.showCancelButton = visible;

        if (cancelButton != null) {
            this.cancelButton.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    /**
     * Set the content text visibility.
     */
    public BaseDialog setContentVisible(boolean visible) {
        this.showContentText = visible;
        if (contentTextView != null) {
            contentTextView.setVisibility(showContentText ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * We do some animation Tricks before disappearing.
     *
     * @see Dialog#cancel()
     */
    @Override
    public void cancel() {
        // Back presses and outside touches arrive here, so they also animate out, with
        // pendingCancel set so that Dialog.cancel runs at the end.
        startDismissAnimation(true);
    }

    @Override
    public View findViewById(int id) {
        // In custom mode, lookups go to the inflated custom layout, which exists from the
        // constructor on.
        if (isCustomView) {
            return customView.findViewById(id);
        } else {
            return super.findViewById(id);
        }
    }

    /**
     * We do some animation Tricks before disappearing.
     *
     * @see Dialog#dismiss()
     */
    public void dismissWithAnimation() {
        startDismissAnimation(false);
    }

    /**
     * @see Dialog#findViewById(int)
     */
    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * set in View animation
     */
    public BaseDialog setModalInAnimation(int id) {
        modalIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), id);

        return this;
    }

    @Override
    public void onClick(View v) {

        // With a listener, the dialog stays open until the listener closes it; without one, the
        // button closes it with animation. Custom-view dialogs ignore these ids.
        if (!isCustomView && v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onClick2(this);
            } else {
                dismissWithAnimation();
            }
        } else if (!isCustomView && v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onClick2(this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Custom mode only sets the content and the root used by the in and out animations. The
        // built-in view fields stay null, which the setters' null checks allow for.
        if (isCustomView) {
            setContentView(customView);
            rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            return;
        }
        setContentView(R.layout.alert_dialog);

        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleView = (TextView) findViewById(R.id.title_text);
        contentTextView = (TextView) findViewById(R.id.content_text);

        errorFrame = (FrameLayout) findViewById(R.id.error_frame);
        errorX = (ImageView) errorFrame.findViewById(R.id.error_x);

        successFrame = (FrameLayout) findViewById(R.id.success_frame);
        progressFrame = (FrameLayout) findViewById(R.id.progress_dialog);
        successTick = (SuccessTickView) successFrame.findViewById(R.id.success_tick);
        successLeftMask = successFrame.findViewById(R.id.mask_left);
        successRightMask = successFrame.findViewById(R.id.mask_right);

        customImageView = (ImageView) findViewById(R.id.custom_image);
        warningFrame = (FrameLayout) findViewById(R.id.warning_frame);

        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);

        progressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Replays values stored by setters that were called before the views existed.
        setCancelButtonVisible(showCancelButton);
        setContentVisible(showContentText);
        setTitleText(title);
        setContentText(content);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        changeAlertType(alertType, true);
    }

    @Override
    protected void onStart() {
        // Plays the modal-in animation and the icon animation for the current type each time the
        // dialog starts.
        rootView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 1;
        getWindow().setAttributes(windowParams);
        rootView.startAnimation(modalIn);
        playShowAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the dialog stops, it is dismissed directly, without the out animation.
        dismiss();
    }

    /**
     * set out View animation
     */
    public BaseDialog setModalOutAnimation(int id) {
        modalOut = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), id);

        // A freshly loaded set has no listener, so the same end handling is attached again.
        // Without it the content would be hidden at the end, but the dialog would never be
        // cancelled or dismissed.
        modalOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingCancel) {
                            BaseDialog.super.cancel();
                        } else {
                            BaseDialog.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return this;
    }

    /**
     * The listener for the "Cancel" button.
     *
     * @param listener The listener.
     * @return The dialog.
     */
    public BaseDialog setCancelListener(OnDialogClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Set the text of "Cancel" button.
     *
     * @param text The text.
     * @return The dialog.
     */
    public BaseDialog setCancelText(String text) {
        this.cancelText = text;
        // A non-null text also makes the cancel button visible. A null text only clears the stored
        // value and leaves the button as it is.
        if (cancelButton != null && cancelText != null) {
            setCancelButtonVisible(true);
            cancelButton.setText(cancelText);
        }

        return this;
    }

    /**
     * Set the dialog cancellable after a back press.
     */
    public BaseDialog setBackDismissable(boolean dismissable) {
        setCancelable(dismissable);

        return this;
    }

    @Override
    public void show() {
        super.show();

        // apply the custom width and height if any was set
        if (width != Integer.MIN_VALUE || height != Integer.MIN_VALUE) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = width == Integer.MIN_VALUE ? layoutParams.width : width;
            layoutParams.height = height == Integer.MIN_VALUE ? layoutParams.height : height;
            getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Set dismissable of the dialog when clicked outside.
     */
    public BaseDialog setOutsideTouchDismissable(boolean dismissable) {
        setCanceledOnTouchOutside(dismissable);
        return this;
    }

    /**
     * The listener for the "OK" button.
     *
     * @param listener The listener.
     * @return The dialog.
     */
    public BaseDialog setConfirmListener(OnDialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * Set the text of the "OK" button.
     *
     * @param text The text.
     * @return The dialog.
     */
    public BaseDialog setConfirmText(String text) {
        this.confirmText = text;
        // A null text leaves the button's current label in place.
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }

        return this;
    }

    /**
     * Set the content of the dialog.
     *
     * @param content The new content string.
     * @return The dialog.
     */
    public BaseDialog setContentText(String content) {
        this.content = content;
        // A non-null text also makes the content view visible, and a null one leaves the view
        // untouched.
        if (contentTextView != null && this.content != null) {
            setContentVisible(true);
            contentTextView.setText(this.content);
        }

        return this;
    }

    /**
     * Set the custom image to the dialog.
     * <p/>
     * The image will be displayed only with the {@link Type#CUSTOM_IMAGE_TYPE}.
     *
     * @param drawable The custom {@link Drawable} of the image.
     * @return The dialog.
     */
    public BaseDialog setCustomImage(Drawable drawable) {
        this.customImageDrawable = drawable;
        // Shows the image only when both the view and the drawable exist. Before onCreate the
        // drawable is just kept, and changeAlertType applies it for CUSTOM_IMAGE_TYPE.
        if (customImageView != null && customImageDrawable != null) {
            customImageView.setVisibility(View.VISIBLE);
            customImageView.setImageDrawable(customImageDrawable);
        }
        return this;
    }

    /**
     * Set the dialog height.
     */
    public BaseDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Set the click listener to the specific view.
     */
    public BaseDialog setViewClickListener(int viewId, final OnDialogClickListener listener) {
        // Uses the overridden findViewById, so in custom mode it reaches the custom layout's views
        // even before show. A null listener removes any click handling from that view.
        View view = findViewById(viewId);
        if (listener == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(v -> invokeListener(listener, v));
        }

        return this;
    }

    /**
     * A click listener.
     */
    public interface OnDialogClickListener {
        /**
         * Receives the dialog, so the handler can dismiss or change it.
         */
        void onClick2(BaseDialog dialog);
    }
}
