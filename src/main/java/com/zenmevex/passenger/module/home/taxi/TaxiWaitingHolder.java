/*
 * Drives the waiting panel shown while a taxi request is pending. It shows the elapsed waiting
 * time, passes relocate and cancel taps to the presenter, and shows two dialogs. The no-driver
 * dialog is kept in the dialog field and paired with the whenToDismiss subscription. That
 * subscription's per-tick callback relabels the dialog's confirm button, and its final callback
 * closes the dialog and reloads the current order. cancelCountdown stops the subscription and is
 * needed when the page pauses or the user answers.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.Subscription;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TaxiWaitingHolder {
    private final View view;
    private final TaxiHomePresenter listener;
    /**
     * Holds only the no-driver dialog; the no-response dialog is never stored here, so the
     * countdown callbacks never touch it.
     */
    private AlertDialogBuilder dialog;
    private final TaxiHomeFragment fragment;

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;

    public TaxiWaitingHolder(View view, TaxiHomePresenter listener, TaxiHomeFragment fragment) {
        this.view = view;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
    }

    private String getString(int resId) {
        return fragment.getContext().getString(resId);
    }

    private void onNoResponseConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        listener.requestPaymentLoop();
    }

    private void onCancelCallConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        listener.requestPaymentLoop();
        // Clearing the field before stopping the countdown means a later dismissDialog finds null
        // and does not load the current order a second time.
        this.dialog = null;
        cancelCountdown();
    }

    private void onRecallConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        listener.requestTaxi();
        this.dialog = null;
        cancelCountdown();
    }

    private Subscription whenToDismiss;

    /**
     * Ticks that arrive after the dialog was closed are ignored. The label shows 5 minus the tick,
     * so tick 2 gives 3.
     */
    private void updateCountdown(Long countdown) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.setConfirmText(String.format(Locale.CHINA, "取消叫车(%d)", 5 - countdown));
    }

    /**
     * Passed as the countdown's final callback: if the user never answered, the dialog closes
     * itself and the current order is reloaded.
     */
    private void dismissDialog() {
        if (dialog != null) {
            listener.requestPaymentLoop();
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWaitingTime(int waitingTime) {
        // Splits seconds into two-digit minutes and seconds, so 125 gives 02:05.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d",
                waitingTime / 60, waitingTime % 60));
    }

    public void showNoResponseDialog() {
        new AlertDialogBuilder(fragment.getContext())
                .build()
                .setTitle(getString(R.string.no_response_title))
                .setContent(getString(R.string.no_response_content))
                .setCancelButton("不等了", dialog -> {
                    onNoResponseConfirm(dialog);
                })
                .setConfirmButton("再等一会儿", AlertDialogBuilder::dismiss)
                .show();
    }

    public void showNoDriverDialog() {
        // Closes any earlier no-driver dialog first, so only one is tracked in the field.
        cancelCountdown();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialogBuilder(fragment.getContext())
                .build()
                .setTitle(getString(R.string.no_driver_response_title))
                .setContent(getString(R.string.no_driver_response_content))
                .setConfirmButton("取消叫车(5)", dialog -> {
                    onCancelCallConfirm(dialog);
                })
                .setCancelButton("重新叫车", dialog -> {
                    onRecallConfirm(dialog);
                })
                .show();
        whenToDismiss = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .take(6)
                .subscribe(this::updateCountdown, Logger::d, this::dismissDialog);
    }

    /**
     * Both bound views share this handler and are told apart by id; a cancel tap only opens the
     * no-response dialog.
     */
    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                listener.postLayoutEvent();
                break;
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
        }
    }

    public void cancelCountdown() {
        // Does nothing until the first no-driver dialog has been shown, because whenToDismiss is
        // still null before then.
        if (whenToDismiss != null && !whenToDismiss.isUnsubscribed()) {
            whenToDismiss.unsubscribe();
        }
    }
}
