/*
 * Drives the payment panel of the taxi detail screen. It shows the amount due after any coupon,
 * opens the pay dialog, and routes the panel's taps to the cost detail, coupon selection, help and
 * driver-call actions. setOrder must be called first, because setCoupon, showPayDialog and the
 * click handlers read the order. The coupon uuid kept here is shared by the price display, the
 * cost detail screen and coupon selection, with "-1" meaning that no coupon is used. Payment
 * itself goes through the fragment's payByMethod, which is handed to PayDialog.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.selectcoupon.SelectCouponActivity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.view.dialog.PayDialog;
import com.zenmevex.passenger.view.dialog.PrivateNumberDialog;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.SpanUtils;

import java.util.List;

public class TaxiDetailPayHolder {
    private DriverVO driver;

    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;

    private final View rootView;
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;

    private OrderVO order;
    private PayDialog payDialog;
    private DriverInfoHolder driverInfoHolder;

    private CouponVO coupon;
    /**
     * Null or empty when the order has no coupon, "-1" after the user chose not to use one, and
     * otherwise the chosen coupon's uuid.
     */
    private String couponUuid;

    /**
     * Stays false in this class, so the constructor relabels the police view as quick help and its
     * clicks open the fragment's dialog.
     */
    private boolean policeEnabled = false;

    public TaxiDetailPayHolder(final View rootView, final TaxiDetailPresenter presenter, final TaxiDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;

        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));

        if (!policeEnabled) {
            mTvPayingPolice.setText(R.string.quick_help);
        }
    }

    private void onCallDialogAction(Dialog dialog) {
        presenter.callDriver();
    }

    private void setCouponText(String text) {
        mTvPayingCoupon.setText(text);
    }

    /**
     * The prefix and suffix are drawn at size 13 around the amount at size 25. text is expected to
     * be already formatted.
     */
    private void setPayMoney(String text) {
        final Context context = fragment.getContext();
        SpanUtils.create(context.getString(R.string.pay_money_prefix)).setTextSizeDp(13, context)
                .append(text).setTextSizeDp(25, context)
                .append(context.getString(R.string.pay_money_suffix)).setTextSizeDp(13, context)
                .into(mTvPayingMoney);
    }

    /**
     * Does nothing if no pay dialog has been created yet.
     */
    void dismissPayDialog() {
        if (payDialog != null) {
            payDialog.dismissWithAnimation();
        }
    }

    void setCoupon(CouponVO coupon) {
        this.coupon = coupon;
        // A null coupon is stored and the method returns; the texts and the dialog are left as
        // they were.
        if (coupon == null) {
            return;
        }
        double couponDiff;
        // Type -1 means no coupon is used.
        if (coupon.getType() == -1) {
            this.couponUuid = "-1";
            setCouponText(fragment.getString(R.string.do_not_use_coupons));
            setPayMoney(order.getTotalFareStr());
        } else {
            this.couponUuid = coupon.getUuid();
            // Example: a fare of 30 and a coupon of 10 give a diff of 20, so the coupon line shows
            // the coupon amount and 20 is due. A fare of 8 and a coupon of 10 give -2, so the
            // coupon line shows the whole fare and 0 is due.
            couponDiff = order.getTotalFare() - coupon.getMoney();
            setCouponText(couponDiff > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
            setPayMoney(DecimalUtils.formatTwoDecimals(couponDiff > 0 ? couponDiff : 0));
        }
        // Reopens the pay dialog so that it is built with the new coupon.
        showPayDialog();
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.bindDriver(driver);
    }

    public void setOrder(OrderVO order) {
        this.order = order;

        double couponDiff;
        // Takes the coupon already applied to the order. The amount due is total fare minus coupon
        // fare, floored at zero; for example, 25 - 5 gives 20.
        this.couponUuid = order.getCouponUuid();
        if (!TextUtils.isEmpty(this.couponUuid)) {
            setCouponText(order.getCouponFareStr());
            couponDiff = order.getTotalFare() - order.getCouponFare();
            setPayMoney(DecimalUtils.formatTwoDecimals(couponDiff > 0 ? couponDiff : 0));
        } else {
            // With no coupon the coupon text is left unchanged and the full fare is due.
            setPayMoney(order.getTotalFareStr());
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showPayDialog() {
        // Only one pay dialog is kept: an open one is closed first, and the new one is stored for
        // dismissPayDialog. It receives the current coupon, which may be null.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();

        }
        List payChannels = presenter.getPayChannels();
        payDialog = new PayDialog(fragment.getContext(), order, coupon, payChannels, fragment::payByMethod);
        payDialog.show();
    }

    @OnClick({R.id.tv_paying_money, R.id.tv_paying_coupon, R.id.tv_paying_police, R.id.tv_pay,
            R.id.tv_paying_need_help, R.id.tv_coupon_deduction, R.id.tv_paying_view_details, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // "-1" and null both open the cost detail without a coupon uuid. An empty uuid
                // taken from the order is passed on as it is.
                if ("-1".equals(couponUuid) || couponUuid == null) {
                    CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.TAXI, order.getUuid(), null);
                } else {
                    CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.TAXI, order.getUuid(), couponUuid);
                }
                break;

            case R.id.tv_paying_coupon:
            case R.id.tv_coupon_deduction:
                // Passes the current couponUuid along with the total fare and the order's origin
                // city.
                SelectCouponActivity.start(fragment.getContext(), ServiceType.TAXI, order.getTotalFare(), couponUuid, order.getOriginCityUuid());
                break;

            case R.id.tv_paying_police:
                if (policeEnabled) {
                    presenter.callPoliceAndService();
                } else {
                    fragment.showCallPoliceDialog();
                }
                break;

            case R.id.tv_pay:
                // The pay button calls presenter.checkPay(); the pay dialog itself opens
                // through showPayDialog.
                presenter.checkPay();
                break;

            case R.id.tv_paying_need_help:
                presenter.openOrderDetail();
                break;

            case R.id.iv_driver_info_call:
                // The private-number dialog is shown once and then disabled right away, so later
                // taps call the driver directly.
                if (presenter.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext())
                            .create()
                            .setConfirmListener(this::onCallDialogAction)
                            .show();
                    presenter.disablePrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;
        }
    }
}
