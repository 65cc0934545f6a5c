/*
 * Drives the subscribe panel of a parcel order. bindOrder stores the order, and if the panel is
 * visible, setVisible restarts a per-minute countdown toward a 30-minute limit from the order's
 * creation time. Each tick writes the minutes left into the content text, and the order is
 * cancelled through the host when it is already past the limit or when b() runs. Clicks recenter
 * the map, return to the main screen or offer to dial the contact phone. showCancelDialog asks for
 * confirmation before cancelling.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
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

public class GoodsSubscribeHolder {
    private final View rootView;
    private final CarpoolDetailPresenter host;
    private final GoodsDetailFragment fragment;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_subscribe_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subscribe_content)
    TextView mTvContent;

    private CarpoolOrderVO order;

    /**
     * setVisible(true) always replaces this, first calling unsubscribe() on it when isUnsubscribed() returns false;
     * setVisible(false) calls unsubscribe() on it.
     */
    private Subscription countdown;

    GoodsSubscribeHolder(View root, CarpoolDetailPresenter host, GoodsDetailFragment fragment) {
        this.rootView = root;
        this.host = host;
        this.fragment = fragment;
        ButterKnife.bind(this, root);
        init();
    }

    private void init() {
    }

    /**
     * Dials the host's contact phone, or the configured app contact number when the host's is
     * empty, then closes the confirm dialog.
     */
    private void callContact(AlertDialogBuilder builder) {
        PhoneUtil.dialPhone(fragment.getContext(), TextUtils.isEmpty(host.getContactPhone()) ?
                fragment.getString(R.string.app_config_contact_us_phone) : host.getContactPhone());
        builder.dismiss();
    }

    /**
     * Closes the dialog first, then cancels through the host.
     */
    private void cancelOrder(AlertDialogBuilder builder) {
        builder.dismiss();
        host.cancelOrder();
    }

    /**
     * Stores the order even when it is null. Only a visible panel reruns setVisible, which
     * restarts the countdown from the new order's creation time.
     */
    public void bindOrder(CarpoolOrderVO order) {
        this.order = order;
        if(rootView.getVisibility() == View.VISIBLE){
            setVisible(true);
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Unlike the pay panel, which keeps a running countdown, this panel always builds a
            // new one, so unsubscribe() is called on the old one first when its isUnsubscribed() is false.
            if (countdown != null && !countdown.isUnsubscribed()) {
                countdown.unsubscribe();
            }
            if (order != null) {
                // Seconds since creation, clamped at 0. The limit is checked in whole minutes, so
                // cancelling starts at 31 minutes: 1860 seconds gives 31 > 30.
                int overTime = (int) ((System.currentTimeMillis() - order.getCreateOn()) / 1000);
                if (overTime < 0) overTime = 0;
                // orders still waiting after 30 minutes are closed
                if (overTime / 60 > 30) {
                    Logger.d("onCompleted: 关闭订单 ");
                    host.cancelOrder();
                } else {
                    // Counts in minutes. With passed = 600 seconds, passed / 60 = 10, so the count
                    // argument is 21 and t = 0 maps to 20 minutes left; seconds short of a full
                    // minute are dropped.
                    final int passed = overTime;
                    countdown = Observable.interval(0, 1, TimeUnit.MINUTES)
                            .take(30 - passed / 60 + 1)
                            .map(t -> 30 - passed / 60 - t)
                            .doOnSubscribe(() -> {})
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                    Logger.d("剩余时间" + aLong);
                                    // Builds the content from three string resources, with the
                                    // minutes left formatted into the middle one and coloured
                                    // differently from the first.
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
                                    // Cancels through the host, as the over-limit branch does.
                                    host.cancelOrder();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    Logger.d(throwable);
                                }
                            });
                }
            }
        } else if (countdown != null) {
                // Hiding the panel calls unsubscribe() on any countdown; the next setVisible(true) builds a
                // fresh one.
                countdown.unsubscribe();
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract})
    public void onClick(View view) {
        // The contact case shows the same number that callContact will dial, chosen by the same
        // empty check.
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                host.refreshMapState();
                break;
            case R.id.lb_back_home:
                MainActivity.start(fragment.getActivity());
                break;
            case R.id.lb_contract:
                AlertDialogBuilder dialog = new AlertDialogBuilder(rootView.getContext()).build();
                dialog.setContent(rootView.getContext()
                        .getString(R.string.whether_call,
                                TextUtils.isEmpty(host.getContactPhone()) ?
                                        fragment.getString(R.string.app_config_contact_us_phone) : host.getContactPhone()))
                        .setConfirmButton(rootView.getContext().getString(R.string.confirm), this::callContact)
                        .setCancelButton(rootView.getContext()
                                .getString(R.string.cancel), AlertDialogBuilder::dismiss).show();
                break;
        }
    }

    /**
     * Asks before cancelling. The cancel-slot button confirms the cancellation through
     * cancelOrder, while the confirm-slot button only dismisses the dialog.
     */
    public void showCancelDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(fragment.getContext()).build();
        dialog.setTitle("取消叫车")
                .setContent("确定要取消订单吗")
                .setCancelButton("确认取消", this::cancelOrder)
                .setConfirmButton("暂不取消", AlertDialogBuilder::dismiss)
                .show();
    }
}
