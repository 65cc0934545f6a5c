/*
 * Drives the carpool payment panel. bindOrder fills in the trip details and the payable amount
 * from a CarpoolOrderVO, starts a payment countdown and opens a PayDialog. The stored orderVo is
 * shared by every later step, so bindOrder must run before applyCoupon or showPayDialog can do
 * anything. onPayStatusChanged shows or hides the panel, and updateCountdown starts or stops its
 * timer based on that visibility, so apply status changes before calling it. When the timer ends,
 * or the order is already too old, the presenter cancels the order.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.view.dialog.PayDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.LoadingButton;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarpoolPayHolder {
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_depart_time)
    TextView mTvDepartTime;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tvModel)
    TextView mTvModel;
    @BindView(R.id.ivModel)
    ImageView mImgModel;
    @BindView(R.id.lb_carpool_paying)
    LoadingButton mLbPaying;
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;

    private final View rootView;
    private final CarpoolDetailPresenter detailActions;
    private final CarpoolDetailFragment fragment;

    private PayDialog payDialog;
    /**
     * Set by bindOrder and null until then. While it is null, showPayDialog returns early and
     * applyCoupon fails on a non-null coupon.
     */
    private CarpoolOrderVO orderVo;
    /**
     * Handle of the running countdown. updateCountdown starts a new one only when this is null or
     * its isUnsubscribed() returns true, and calls unsubscribe() on it while the panel is hidden.
     */
    private Subscription countdownSubscription;
    private CouponVO coupon;
    private String couponUuid;

    CarpoolPayHolder(View rootView, CarpoolDetailPresenter detailActions, CarpoolDetailFragment fragment) {
        this.rootView = rootView;
        this.detailActions = detailActions;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    /**
     * The pay button opens the pay dialog, the locate icon asks the presenter to redraw the map
     * route, and the contact text asks for confirmation before dialing.
     */
    @OnClick({R.id.lb_carpool_paying, R.id.iv_confirm_locate, R.id.tv_paying_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lb_carpool_paying:
                showPayDialog();
                break;
            case R.id.iv_confirm_locate:
                detailActions.updateMapRoute();
                break;
            case R.id.tv_paying_contract:
                // The prompt shows the presenter's contact phone, or the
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
     * Reads the phone again, with the same fallback, at confirm time, dials it, and then dismisses
     * the dialog.
     */
    private void callContactPhone(AlertDialogBuilder dialog) {
        PhoneUtil.dialPhone(fragment.getContext(), TextUtils.isEmpty(detailActions.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : detailActions.getContactPhone());
        dialog.dismiss();
    }

    /**
     * Renders the prefix and suffix at 13sp around the fare at 25sp. For example, a fare of
     * "12.50" sits large between the two smaller resource strings.
     */
    private void showTotalFare(String fare) {
        //拼接价格
        Context context = fragment.getContext();
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setTextSizeDp(13, context)
                .append(fare)
                .setTextSizeDp(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setTextSizeDp(13, context)
                .into(mTvPayingMoney);
    }

    /**
     * Any dialog that is showing is dismissed first, so at most one is on screen. With no order
     * bound, the method stops after that.
     */
    private void showPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (orderVo == null) {
            return;
        }
        //设置支付类型
        List payChannels = detailActions.getPayChannels();
        // Converts the carpool order into an OrderVO by a fastjson round trip, which copies the
        // fields whose JSON names match. carType is then copied over explicitly from the source.
        OrderVO orderVO = JSON.parseObject(JSON.toJSONString(orderVo), OrderVO.class);
        orderVO.setCarType(orderVo.getCarType());
        payDialog = new PayDialog(fragment.getContext(), orderVO, coupon, payChannels, fragment::onPayTypeSelected);
        payDialog.show();
    }

    void dismissPayDialog() {
        if (payDialog != null) {
            payDialog.dismissWithAnimation();
        }
    }

    /**
     * A null coupon only clears the stored coupon and leaves the shown amount and the dialog
     * untouched.
     */
    void applyCoupon(CouponVO couponVo) {
        coupon = couponVo;
        if (coupon != null) {
            //显示优惠后的价格
            String totalFare;
            // Type -1 marks the no-coupon choice, so the full fare is shown and couponUuid becomes
            // "-1".
            if (coupon.getType() == -1) {
                //不使用优惠券
                couponUuid = "-1";
                totalFare = orderVo.getTotalFareStr();
            } else {
                couponUuid = coupon.getUuid();
                // Subtracts the coupon value and clamps the result at zero. A fare of 30 with a
                // coupon of 35 gives -5, so 0 is formatted instead.
                double dFare = orderVo.getTotalFare() - coupon.getMoney();
                totalFare = DecimalUtils.formatTwoDecimals(dFare > 0 ? dFare : 0);
            }
            showTotalFare(totalFare);
            //刷新界面
            showPayDialog();
        }
    }

    public void bindOrder(CarpoolOrderVO payedOrder) {
        mTvDepartTime.setText(DateUtils.formatDayTime(payedOrder.getDeparTime()));
        mTvPeopleNum.setText(fragment.getString(R.string.how_much_people, payedOrder.getAdultNum()));
        mTvModel.setText(payedOrder.getCarModelName());
        String url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + fragment.getContext().getPackageName() + "/" + "drawable" + "/" + payedOrder.getCarLevelImageCode();
        Glide.with(fragment.getContext())
                .load(Uri.parse(url))
                .error(R.drawable.car_four_comfortable)
                .into(mImgModel);
        orderVo = payedOrder;
        //优惠后价格
        String totalFare;
        couponUuid = payedOrder.getCouponUuid();
        // A non-empty couponUuid means the order already carries a coupon. Its couponFare is
        // deducted with the same clamp at zero as in applyCoupon.
        if (!TextUtils.isEmpty(couponUuid)) {
            double dFare = payedOrder.getTotalFare() - payedOrder.getCouponFare();
            totalFare = DecimalUtils.formatTwoDecimals(dFare > 0 ? dFare : 0);
        } else {
            totalFare = payedOrder.getTotalFareStr();
        }
        showTotalFare(totalFare);
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        mTvConfirmPerson.setText(payedOrder.getActualPasNam());
        updateCountdown();
        // Binding an order therefore always tries to open the pay dialog, right after the
        // countdown is started.
        showPayDialog();
    }

    /**
     * PAYING shows the panel. Any other status dismisses an open dialog and hides the panel, which
     * lets the next updateCountdown call stop the timer.
     */
    public void onPayStatusChanged(OrderStatus status) {
        if (status == OrderStatus.PAYING) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            if (payDialog != null) {
                payDialog.dismiss();
            } else {
                Log.d("PayTest", "Holder: mPayDialog is null");
            }
            rootView.setVisibility(View.GONE);
        }
    }

    void updateCountdown() {
        if (rootView.getVisibility() == View.VISIBLE) {
            if (countdownSubscription == null || countdownSubscription.isUnsubscribed()) {
                if (orderVo != null) {
                    // Elapsed whole seconds since the order's createOn time in milliseconds. A
                    // createOn later than the device clock would give a negative value, hence the
                    // clamp to 0.
                    int lastSeconds = (int) ((System.currentTimeMillis() - orderVo.getCreateOn()) / 1000);
                    if (lastSeconds < 0) {
                        lastSeconds = 0;
                    }
                    int totalSeconds = 15 * 60;
                    // The 15-minute allowance is checked in seconds, the unit take() counts in:
                    // 900 s still starts a timer (one tick, then cancel), 901 s cancels the order.
                    if (lastSeconds > totalSeconds) {
                        Logger.d("onCompleted: 关闭订单 ");
                        detailActions.cancelOrder();
                    } else {
                        int finalLastSeconds = lastSeconds;
                        // The count passed to take is the remaining seconds plus one, and the lambda
                        // turns each tick into seconds left. With 120 s elapsed, take gets 781 and
                        // the first value is 900 - 120 - 0 = 780.
                        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(totalSeconds - lastSeconds + 1)
                                .map(left -> totalSeconds - finalLastSeconds - left)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onNext(Long aLong) {
                                        Logger.d("剩余时间" + aLong);
                                        // Shows the seconds left as minutes and seconds after the
                                        // pay label, so 780 reaches time_remaining as 13 and 0.
                                        mLbPaying.setText(fragment.getString(R.string.to_pay_for) + fragment.getString(R.string.time_remaining, aLong / 60, aLong % 60));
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
            }
        } else if (countdownSubscription != null) {
            // The timer stops only when this method runs while the panel is hidden.
            // onPayStatusChanged does not stop it itself.
            countdownSubscription.unsubscribe();
        }
    }

}
