/*
 * Runs the waiting-for-driver panel: it shows elapsed waiting time and offers two dialogs. The
 * no-response dialog is built on demand from the cancel button and is not stored. The no-driver
 * dialog is kept in the dialog field, together with a timer chain wired to updateCountdown and
 * dismissDialog. Its button handlers clear both the field and the timer before moving the
 * presenter to history or order status.
 */
package com.zenmevex.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ExpressWaitingHolder {

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    private final View rootView;
    private final ExpressHomePresenter presenter;
    private final ExpressFragment view;

    private Subscription timer;
    /**
     * Holds only the no-driver dialog, and is null when none is open; updateCountdown and
     * dismissDialog both check it.
     */
    private AlertDialogBuilder dialog;

    public ExpressWaitingHolder(View root, ExpressHomePresenter presenter, ExpressFragment view) {
        this.rootView = root;
        this.presenter = presenter;
        this.view = view;
        ButterKnife.bind(this, root);
    }

    private String getString4(int id) {
        return view.getContext().getString(id);
    }

    /**
     * Used by the no-response dialog, which is never stored, so it leaves the dialog field and the
     * timer alone.
     */
    private void onWaitGiveUp(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.loadHistory();
    }

    private void onCancelCallClicked(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.loadHistory();
        this.dialog = null;
        cancelTimer();
    }

    private void onRecallClicked(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.loadOrderStatus();
        this.dialog = null;
        cancelTimer();
    }

    /**
     * Turns the tick value into seconds left: l = 0 shows 5 and l = 3 shows 2. The label changes
     * only while the stored dialog is showing.
     */
    private void updateCountdown(Long l) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setConfirmText(String.format(Locale.CHINA, "取消叫车(%d)", 5 - l));
        }
    }

    /**
     * The field is cleared after dismissing, so a repeated call does nothing and does not reload
     * history a second time.
     */
    private void dismissDialog() {
        if (dialog != null) {
            presenter.loadHistory();
            dialog.dismiss();
            dialog = null;
        }
    }

    /*
       Views show method
     */
    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Splits seconds into minutes and seconds, each padded to two digits: 125 gives 02:05. Minutes
     * do not wrap, so 3600 gives 60:00.
     */
    public void setWaitingTime(int waitingTime) {
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d",
                (waitingTime / 60), (waitingTime % 60)));
    }

    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.showOrderHint();
                break;
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
        }
    }

    public void showNoResponseDialog() {
        new AlertDialogBuilder(this.view.getContext())
                .build()
                .setTitle(getString4(R.string.no_response_title))
                .setContent(getString4(R.string.no_response_content))
                .setCancelButton("不等了", this::onWaitGiveUp)
                .setConfirmButton("再等一会儿", AlertDialogBuilder::dismiss)
                .show();
    }

    public void showNoDriverDialog() {
        // Any earlier no-driver dialog is closed before the field is replaced.
        if (dialog != null) {
            dialog.dismiss();
        }
        cancelTimer();
        dialog = new AlertDialogBuilder(this.view.getContext())
                .build()
                .setTitle(getString4(R.string.no_driver_response_title))
                .setContent(getString4(R.string.no_driver_response_content))
                .setConfirmButton("取消叫车(5)", this::onCancelCallClicked)
                .setCancelButton("重新叫车", this::onRecallClicked)
                .show();
        // Counts down from 5 once per second, then closes the dialog
        timer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(6)
                .subscribe(this::updateCountdown, Logger::d, this::dismissDialog);
    }

    /**
     * Does nothing before showNoDriverDialog has created a timer, or when its isUnsubscribed() check returns
     * true.
     */
    public void cancelTimer() {
        if (timer != null && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }
    }
}
