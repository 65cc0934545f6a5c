/*
 * Runs the reservation waiting panel of a carpool order. onStatusChanged shows the panel only for
 * APPOINTMENT. startCountdown only stops the timer unless the panel is visible; otherwise it
 * counts the minutes left and writes them into the content text. When the count ends, or the order
 * is already past the allowance, the presenter cancels the order. The panel's buttons redraw the
 * map route, go back to MainActivity or offer to call the contact phone, and showCancelDialog
 * confirms a cancellation the user asks for.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class CarpoolSubscribeHolder {
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_subscribe_content)
    TextView mTvContent;
    @BindView(R.id.tv_subscribe_title)
    TextView mTvTitle;

    private final CarpoolDetailFragment fragment;
    private final CarpoolDetailPresenter detailActions;
    private final View rootView;
    /**
     * Handle of the running countdown. startCountdown calls unsubscribe() on it before starting a new one
     * and whenever the panel is hidden.
     */
    private Subscription countdownSubscription;

    CarpoolSubscribeHolder(View rootView, CarpoolDetailPresenter detailActions, CarpoolDetailFragment fragment) {
        this.rootView = rootView;
        this.detailActions = detailActions;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    @OnClick({R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                detailActions.updateMapRoute();
                break;
            case R.id.lb_back_home:
                MainActivity.start(fragment.getActivity());
                break;
            case R.id.lb_contract:
                // The prompt uses the presenter's contact phone, or the
                // app_config_contact_us_phone string when that phone is null or empty.
                new AlertDialogBuilder(rootView.getContext()).build()
                        .setContent(rootView.getContext().getString(R.string.whether_call,
                                TextUtils.isEmpty(detailActions.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : detailActions.getContactPhone()))
                        .setConfirmButton(rootView.getContext().getString(R.string.confirm), this::callContactPhone)
                        .setCancelButton(rootView.getContext().getString(R.string.cancel), AlertDialogBuilder::dismiss)
                        .show();
                break;
        }
    }

    /**
     * Reads the phone again, with the same fallback, when confirmed, dials it and closes the
     * dialog.
     */
    private void callContactPhone(AlertDialogBuilder dialog) {
        PhoneUtil.dialPhone(fragment.getContext(), TextUtils.isEmpty(detailActions.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : detailActions.getContactPhone());
        dialog.dismiss();
    }

    /**
     * Closes the prompt before asking the presenter to cancel, so the dialog is gone whatever the
     * cancellation then does.
     */
    private void confirmCancelOrder(AlertDialogBuilder dialog) {
        dialog.dismiss();
        detailActions.cancelOrder();
    }

    /**
     * Call this after onStatusChanged, since visibility decides whether a timer starts or stops. A
     * timer that is still running is stopped first, so only one updates mTvContent.
     */
    public void startCountdown(CarpoolOrderVO order) {
        if (rootView.getVisibility() == View.VISIBLE) {
            //倒计时
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            if (order != null) {
                int totalSeconds = 30;
                // Elapsed seconds since creation, clamped to 0 if createOn is ahead of the device
                // clock, then cut to whole minutes. totalSeconds holds 30 and is compared in that
                // same minute unit.
                int lastSeconds = (int) ((System.currentTimeMillis() - order.getCreateOn()) / 1000);
                if (lastSeconds < 0) {
                    lastSeconds = 0;
                }
                lastSeconds = lastSeconds / 60;
                // Past 30 whole minutes, the order is cancelled at once and no timer starts. For
                // example, 31 minutes gives 31 > 30.
                if (lastSeconds > totalSeconds) {
                    Logger.d("onCompleted: 关闭订单 ");
                    detailActions.cancelOrder();
                    return;
                } else {
                    int finalLastSeconds = lastSeconds;
                    // Ticks are in minutes. With 5 minutes elapsed, take gets 26 and the lambda
                    // yields 30 - 5 - 0 = 25 for the first tick, then 24, and so on.
                    countdownSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
                            .take(totalSeconds - lastSeconds + 1)
                            .map(left -> totalSeconds - finalLastSeconds - left)
                            .doOnSubscribe(() -> {
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                    Logger.d("剩余时间" + aLong);
                                    // Builds the content from a 12dp left part in text_aid_minor
                                    // color, the formatted minute count in primary color, and then
                                    // the right part.
                                    SpanUtils.create(ResUtils.getString(R.string.subscribe_content_left))
                                            .setTextSize(DensityUtils.dp2px(fragment.getContext(), 12), false)
                                            .setTextColor(fragment.getContext().getResources().getColor(R.color.text_aid_minor))
                                            .append(ResUtils.getFormattedString(R.string.subscribe_content, aLong))
                                            .setTextColor(fragment.getContext().getResources().getColor(R.color.primary))
                                            .append(ResUtils.getString(R.string.subscribe_content_right))
                                            .into(mTvContent);
                                }

                                @Override
                                public void onCompleted() {
                                    Logger.d("onCompleted: ");
                                    detailActions.cancelOrder();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.d(e);
                                }
                            });
                }
            }
        } else {
            if (countdownSubscription != null) {
                countdownSubscription.unsubscribe();
            }
        }
    }

    public void onStatusChanged(OrderStatus status) {
        rootView.setVisibility(status == OrderStatus.APPOINTMENT ? View.VISIBLE : View.GONE);
    }

    /**
     * The cancel-button slot runs confirmCancelOrder and the confirm-button slot only dismisses,
     * so the order is cancelled only through the slot on the cancel side.
     */
    public void showCancelDialog() {
        new AlertDialogBuilder(fragment.getContext()).build()
                .setTitle("取消叫车")
                .setContent("确定要取消订单吗")
                .setCancelButton("确认取消", this::confirmCancelOrder)
                .setConfirmButton("暂不取消", AlertDialogBuilder::dismiss)
                .show();
    }

}
