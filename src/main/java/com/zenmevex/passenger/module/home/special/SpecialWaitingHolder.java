/*
 * Drives the panel shown while an order waits for a driver: it shows the elapsed wait, offers to
 * cancel, and runs a five-step countdown dialog when no driver responds. Views are bound in the
 * constructor. User choices go back to SpecialHomePresenter as cancelOrder, submitOrder,
 * cancelOrderConfirm or showSocketOrderTips. The no-driver dialog and its timer subscription are
 * shared state: each path out of that dialog clears dialog, and the button paths also stop the
 * timer.
 */
package com.zenmevex.passenger.module.home.special;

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

/** 等待司机接单时的操作. */
@SuppressWarnings("CheckResult")
public class SpecialWaitingHolder {

    final private View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment fragment;
    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    private AlertDialogBuilder dialog;

    public SpecialWaitingHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Until this binding runs, mTvWaitingTime and mIvConfirmLocate are null.
        ButterKnife.bind(this, rootView);
    }

    private String getStringRes(int id) {
        return fragment.getContext().getString(id);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWaitingTime(int waitingTime) {
        // Splits seconds into minutes and seconds of two digits each, e.g. 125 becomes "02:05";
        // minutes are not capped, so 6000 gives "100:00".
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", waitingTime / 60, waitingTime % 60));
    }

    /** 显示没人响应的提示. */
    public void showNoResponseDialog() {
        // Each call builds a new dialog that is not stored in dialog, so showNoDriverDialog does
        // not dismiss it.
        new AlertDialogBuilder(fragment.getContext()).build()
                .setTitle(getStringRes(R.string.no_response_title))
                .setContent(getStringRes(R.string.no_response_content))
                .setCancelButton("不等了", this::onNoWaitClick)
                .setConfirmButton("再等一会儿", AlertDialogBuilder::dismiss)
                .show();
    }

    private void onNoWaitClick(AlertDialogBuilder ignore) {
        ignore.dismiss();
        presenter.cancelOrder();
    }

    /**
     * Cancelling an order does not cancel at once; it first asks the user through the no-response
     * dialog.
     */
    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_locate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
            case R.id.iv_confirm_locate:
                presenter.showSocketOrderTips();
                break;
        }
    }

    private Subscription timerSubscription;

    public void showNoDriverDialog() {

        // Dismissing any earlier dialog keeps two countdown dialogs from stacking.
        if (dialog != null) {
            dialog.dismiss();
        }
        cancelTimer();

        dialog = new AlertDialogBuilder(fragment.getContext()).build()
                .setTitle(getStringRes(R.string.no_driver_response_title))
                .setContent(getStringRes(R.string.no_driver_response_content))
                .setConfirmButton("取消叫车(" + 5 + ")", this::onCancelCallClick)
                .setCancelButton("重新叫车", this::onRecallClick).show();
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .take(6)
                .subscribe(this::updateCancelCountdown, Logger::d, this::cancelDialog);
    }

    private void onRecallClick(AlertDialogBuilder ignore) {
        ignore.dismiss();
        presenter.refreshOrder();
        // With dialog cleared, cancelDialog does nothing if it is still reached, so the choice
        // just made is not followed by cancelOrderConfirm.
        dialog = null;
        cancelTimer();
    }

    private void onCancelCallClick(AlertDialogBuilder ignore) {
        ignore.dismiss();
        presenter.cancelOrder();
        dialog = null;
        cancelTimer();
    }

    /**
     * Shows 5 minus the received value, so 0 gives "取消叫车(5)" and 3 gives "取消叫车(2)"; nothing is
     * written once the dialog is gone or hidden.
     */
    private void updateCancelCountdown(Long time) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setConfirmText(String.format(Locale.CHINA, "取消叫车(%d)", 5L - time));
        }
    }

    private void cancelDialog() {
        // The null check makes this a no-op after the user has already chosen a button.
        if (dialog != null) {
            presenter.cancelOrderConfirm();
            dialog.dismiss();
            dialog = null;
        }
    }

    public void cancelTimer() {
        // Does nothing when no timer was started or it has already ended, so repeated calls are
        // harmless.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }
}
