/*
 * Drives the payment panel of a parcel order. bindOrder fills the sender, receiver, parcel, time,
 * photo and price views from a CarpoolOrderVO and opens the pay dialog. selectCoupon recomputes
 * the shown price and reopens the dialog. setVisible shows or hides the panel and starts a
 * per-second countdown toward a 15-minute limit, measured from the order's creation time. The
 * stored order and coupon are shared by all of these, and cancelling and listing pay channels go
 * through the host presenter.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.orhanobut.logger.Logger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.view.dialog.PayDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.SpanUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoodsPayHolder {
    /**
     * The panel that setVisible toggles; bindOrder checks its visibility to decide whether to
     * rerun setVisible.
     */
    private final View rootView;
    private final CarpoolDetailPresenter host;
    private final GoodsDetailFragment fragment;
    @BindView(R.id.iv_goods_paying_locate)
    ImageView mIvLocation;
    @BindView(R.id.tv_goods_paying_origin_address)
    TextView mTvOriginAddress;
    @BindView(R.id.tv_goods_paying_origin_name)
    TextView mTvOriginName;
    @BindView(R.id.tv_goods_paying_dest_address)
    TextView mTvDestAddress;
    @BindView(R.id.tv_goods_paying_dest_name)
    TextView mTvDestName;
    @BindView(R.id.tv_goods_paying_msg)
    TextView mTvGoodsPayingMsg;
    @BindView(R.id.tv_goods_paying_time)
    TextView mTvTime;
    @BindView(R.id.iv_goods_paying_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_goods_paying_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_paying_confirm)
    TextView mTvConfirm;
    //优惠券
    private CouponVO coupon;
    /**
     * showPayDialog dismisses a showing dialog before replacing this reference; hideDialog
     * animates the dialog away but keeps the reference.
     */
    private PayDialog payDialog;
    /**
     * Set only by bindOrder with a non-null argument. While it is null, showPayDialog returns
     * early and setVisible builds no countdown.
     */
    private CarpoolOrderVO order;
    private String couponUuid;
    /**
     * setVisible builds a new countdown only when this is null or its isUnsubscribed() returns true, and calls
     * unsubscribe() on it when the panel is hidden.
     */
    private Subscription countdown;



    GoodsPayHolder(View root, CarpoolDetailPresenter host, GoodsDetailFragment fragment) {
        this.rootView = root;
        this.host = host;
        this.fragment = fragment;
        // Binding in the constructor sets every annotated view field before any other method can
        // run.
        ButterKnife.bind(this, root);
    }

    /**
     * Writes the fixed-price label at 13dp, the price at 24dp and the currency unit at 13dp into
     * one styled text. The price string is shown exactly as given.
     */
    private void showPrice(String price) {
        SpanUtils.create("一口价")
                .setTextColor(fragment.getContext().getResources().getColor(R.color.text_primary))
                .setTextSize(DensityUtils.dp2px(fragment.getContext(), 13), false)
                .append(price)
                .setTextSize(DensityUtils.dp2px(fragment.getContext(), 24), false)
                .append("元")
                .setTextSize(DensityUtils.dp2px(fragment.getContext(), 13), false)
                .into(mTvPrice);
    }

    private void showPayDialog() {
        // Any showing dialog is closed first, even when the method then returns for lack of an
        // order.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (order == null) return;
        // The pay dialog takes an OrderVO, so the needed carpool fields are copied into a fresh
        // one. The selected coupon and the host's pay channels go alongside it, and the chosen pay
        // type is handed to the fragment's pay(PayType).
        List channels = host.getPayChannels();
        OrderVO orderVO = new OrderVO();
        orderVO.setOriginCityUuid(order.getOriginCityUuid());
        orderVO.setUuid(order.getUuid());
        orderVO.setCouponUuid(order.getUuid());
        orderVO.setCarType(order.getCarType());
        orderVO.setPassenger(order.getPassenger());
        orderVO.setCouponUuid(order.getCouponUuid());
        orderVO.setTotalFare(order.getTotalFare());
        orderVO.setCouponFare((double) order.getCouponFare());
        payDialog = new PayDialog(fragment.getContext(), orderVO, coupon, channels, fragment::pay);
        payDialog.show();
    }

    void hideDialog() {
        if (payDialog != null) {
            payDialog.dismissWithAnimation();
        }
    }

    /**
     * A null coupon is stored and nothing else happens, so the next dialog opens without one.
     * Otherwise the price is computed from order, which bindOrder must already have set.
     */
    void selectCoupon(CouponVO coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            String price;
            // Type -1 keeps the full fare string and records couponUuid as "-1"; any other type
            // subtracts the coupon's money from the total fare.
            if (this.coupon.getType() == -1) {
                couponUuid = "-1";
                price = order.getTotalFareStr();
            } else {
                couponUuid = coupon.getUuid();
                // Example: a total fare of 30.5 with coupon money 10 gives v = 20.5, shown as
                // "20.5". Coupon money of 40 gives -9.5, shown as "0". Double.toString keeps the
                // BigDecimal from printing the double's full binary expansion.
                double v = order.getTotalFare() - coupon.getMoney();
                BigDecimal bigDecimal = new BigDecimal(Double.toString(order.getTotalFare()))
                        .subtract(new BigDecimal(Double.toString(coupon.getMoney())));
                price = v > 0 ? bigDecimal.toString() : "0";
            }
            showPrice(price);
            showPayDialog();
        }
    }

    public void bindOrder(CarpoolOrderVO order) {
        // A null argument skips all view updates and keeps the previously stored order, which the
        // visibility check and showPayDialog below then use.
        if (order != null) {
            this.order = order;
            mTvOriginAddress.setText(order.getOriginDetailAddress());
            mTvOriginName.setText(String.format("%s %s", order.getSenderName(), order.getSenderMobile()));
            mTvDestAddress.setText(order.getDestDetailAddress());
            mTvDestName.setText(String.format("%s %s", order.getReceiverName(), order.getReceiverMobile()));
            mTvGoodsPayingMsg.setText(order.getParcelInfoName());
            long deparTime = order.getDeparTime();
            // A departure time of 0 shows a fixed immediate-pickup label instead of a formatted
            // date.
            if (deparTime == 0) {
                mTvTime.setText("立即取件");
            } else {
                mTvTime.setText(DateUtils.formatDayTime(deparTime));
            }

            ImageLoader.getInstance().with(fragment.getContext())
                    .loadUrl(order.getParcelPhoto())
                    .placeholder(R.drawable.avatar_default)
                    .transform(new CropCircleTransformation(Glide.get(fragment.getContext()).getBitmapPool()))
                    .into(mIvPhoto);


            // The shown price is total fare minus coupon fare, computed in BigDecimal built from
            // Double.toString: 25.0 and 5.0 give "20.0". Unlike selectCoupon, a negative result is
            // not replaced by zero.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(order.getTotalFare()));
            BigDecimal couponFare = bigDecimal.subtract(new BigDecimal(Double.toString(order.getCouponFare())));

            SpanUtils.create("一口价")
                    .setTextColor(fragment.getContext().getResources().getColor(R.color.text_primary))
                    .setTextSize(DensityUtils.dp2px(fragment.getContext(), 13), false)
                    .append(couponFare.toString())
                    .setTextSize(DensityUtils.dp2px(fragment.getContext(), 24), false)
                    .append("元")
                    .setTextSize(DensityUtils.dp2px(fragment.getContext(), 13), false)
                    .into(mTvPrice);
        }
        // setVisible is rerun only when the panel is already visible, so a rebind can start a
        // countdown; a hidden panel waits for setVisible(true).
        if(rootView.getVisibility() == View.VISIBLE){
            setVisible(true);
        }
        // Runs even for a null argument; if no order was ever bound, it only closes a showing
        // dialog.
        showPayDialog();
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (countdown == null || countdown.isUnsubscribed()) {
                if (order != null) {
                    // Seconds since the order was created; a creation time in the future would be
                    // negative, so it is clamped to 0.
                    int overTime = (int) ((System.currentTimeMillis() - order.getCreateOn()) / 1000);
                    if (overTime < 0) overTime = 0;
                    // unpaid orders are closed after 15 minutes
                    if (overTime > 15 * 60) {
                        // The limit is compared in seconds, the unit take() below counts in: 901
                        // seconds cancels here, while 900 seconds builds a one-tick countdown.
                        Logger.d("onCompleted: 关闭订单 ");
                        host.cancelOrder();
                    } else {
                        // The elapsed seconds are captured so each t maps to 15 * 60 - passed - t
                        // seconds left. With passed = 300, t = 0 gives 600, and the count argument
                        // is 601.
                        final int passed = overTime;
                        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(15 * 60 - passed + 1)
                                .map(t -> 15 * 60 - passed - t)
                                .doOnSubscribe(() -> {})
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                                    @Override
                                    public void onNext(Long aLong) {
                                        Logger.d("剩余时间" + aLong);
                                        // aLong is seconds left, split into minutes and seconds
                                        // for the confirm button: 600 gives 10 and 0, and 75 gives
                                        // 1 and 15.
                                        mTvConfirm.setText(fragment.getString(R.string.to_pay_for) + fragment.getString(R.string.time_remaining, aLong / 60, aLong % 60));
                                    }

                                    @Override
                                    public void onCompleted() {
                                        Logger.d("onCompleted: ");
                                        // Cancels the order through the host, the same call the
                                        // over-limit branch makes.
                                        host.cancelOrder();
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        Logger.d(throwable);
                                    }
                                });
                    }
                }
            }
        } else if (countdown != null) {
            // Hiding the panel calls unsubscribe() on an existing countdown.
            countdown.unsubscribe();
        }
    }

    @OnClick({R.id.iv_goods_paying_locate, R.id.tv_goods_paying_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_paying_locate:
                host.refreshMapState();
                break;
            case R.id.tv_goods_paying_confirm:
                showPayDialog();
                break;
        }
    }
}
