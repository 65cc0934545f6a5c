/*
 * Drives the payment panel of an express order's detail screen: it binds three text views, shows
 * the fare left after any coupon, opens a PayDialog with the presenter's pay channels, and sends
 * panel clicks to the presenter or the fragment. setOrder must run before onCouponSelected,
 * showCouponDialog or the cost and coupon clicks, because they all read order. onCouponSelected
 * stores the chosen coupon and couponUuid, and showCouponDialog and onClick pass these on later. A
 * couponUuid of "-1" records that the passenger chose to use no coupon.
 */
package com.zenmevex.passenger.module.detail.express;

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

public class ExpressDetailPayHolder {

    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;

    private final View rootView;
    private final ExpressDetailPresenter presenter;
    private final ExpressDetailFragment fragment;
    /**
     * Holds the most recent PayDialog. showCouponDialog replaces it each time it runs, and it is
     * null until the first show.
     */
    private PayDialog couponDialog;
    /**
     * Chooses between the service-phone lookup and the call-police dialog when tv_paying_police is
     * clicked. It is false at construction, so the constructor sets the quick_help label.
     */
    private boolean policeMode = false;
    private DriverInfoHolder driverInfoHolder;
    private OrderVO order;
    private CouponVO coupon;
    private DriverVO driver;
    /**
     * Starts as the order's coupon uuid in setOrder and is replaced by the selected coupon's uuid
     * or "-1" in onCouponSelected. A null or "-1" value means no coupon is sent to the cost detail
     * page.
     */
    private String couponUuid;

    public ExpressDetailPayHolder(View rootView, ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding has to happen before anything touches the mTv fields, including the setText call
        // a few lines below.
        ButterKnife.bind(this, rootView);

        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));

        if (!policeMode) {
            mTvPayingPolice.setText(R.string.quick_help);
        }
    }

    /**
     * Confirm listener for the private-number dialog. The dialog argument is ignored, and the call
     * always goes through presenter.callDriver.
     */
    private void onCancelClicked(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * Builds a single span of prefix text at size 13, the amount at size 25 and the suffix at size
     * 13. It needs the fragment's context to be non-null, or getString throws.
     */
    private void showTotalFare(String totalFare) {
        Context context = fragment.getContext();
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setTextSizeDp(13, context)
                .append(totalFare).setTextSizeDp(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setTextSizeDp(13, context)
                .into(mTvPayingMoney);
    }

    /**
     * Animates the current dialog away. Before the first dialog is shown this does nothing.
     */
    void hideCouponDialog() {
        if (couponDialog != null) {
            couponDialog.dismissWithAnimation();
        }
    }

    /**
     * A null coupon only clears the stored coupon and leaves the text and the dialog untouched.
     * Example: a total of 30 with a coupon of 10 gives finalPrice 20, so the coupon's money string
     * and "20" are shown. A coupon of 40 gives -10, so the order's full fare string is shown as
     * the deduction and the fare is formatted from 0.
     */
    void onCouponSelected(CouponVO coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            String totalFare;
            if (coupon.getType() == -1) {//不使用优惠券
                couponUuid = "-1";
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
                totalFare = order.getTotalFareStr();
            } else {
                couponUuid = coupon.getUuid();
                // Reads order, so setOrder must already have run.
                double finalPrice = order.getTotalFare() - coupon.getMoney();
                setCouponText(finalPrice > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
                totalFare = DecimalUtils.formatTwoDecimals(finalPrice > 0 ? finalPrice : 0);
            }

            showTotalFare(totalFare);
            // Reopens the pay dialog so it is built with the newly chosen coupon.
            showCouponDialog();
        }
    }

    public void setCouponText(String couponFare) {
        mTvPayingCoupon.setText(couponFare);
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        this.driverInfoHolder.bindDriver(driver);
    }

    /**
     * order must be non-null. A null or empty coupon uuid shows the full fare. Otherwise the
     * order's coupon fare is subtracted, and the result is clamped at 0 as in onCouponSelected.
     */
    public void setOrder(OrderVO order) {
        this.order = order;
        couponUuid = order.getCouponUuid();

        String totalFare;
        if (!TextUtils.isEmpty(couponUuid)) {
            setCouponText(order.getCouponFareStr());
            double finalPrice = order.getTotalFare() - order.getCouponFare();

            totalFare = DecimalUtils.formatTwoDecimals(finalPrice > 0 ? finalPrice : 0);
        } else {
            totalFare = this.order.getTotalFareStr();
        }

        showTotalFare(totalFare);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses a dialog that is still showing first, so only one is open at a time. The new
     * dialog takes the current order and coupon (which may be null), and it reports the chosen pay
     * method to fragment.onPayMethodSelected.
     */
    public void showCouponDialog() {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }

        List payChannels = presenter.getPayChannels();
        couponDialog = new PayDialog(fragment.getContext(), order, coupon, payChannels, fragment::onPayMethodSelected);
        couponDialog.show();
    }

    @OnClick({R.id.tv_paying_money,
            R.id.tv_paying_coupon,
            R.id.tv_paying_police,
            R.id.tv_pay,
            R.id.tv_paying_need_help,
            R.id.tv_coupon_deduction,
            R.id.tv_paying_view_details,
            R.id.iv_driver_info_call
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:
                // On the first press the private-number notice is shown and the flag is marked, so
                // later presses call the driver straight away. On that first press the call
                // happens only when the dialog is confirmed.
                if (presenter.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext()).create()
                            .setConfirmListener(this::onCancelClicked)
                            .show();

                    presenter.markPrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_paying_police:
                if (policeMode) {
                    presenter.loadServicePhone();
                } else {
                    fragment.showCallPoliceDialog();
                }
                break;
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // couponUuid is mapped to null when it is null or "-1", so the cost page gets
                // either a real coupon uuid or nothing.
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.EXPRESS, order.getUuid(),
                        "-1".equals(couponUuid) || couponUuid == null
                                ? null : couponUuid);
                break;
            case R.id.tv_paying_coupon:
            case R.id.tv_coupon_deduction:
                // Unlike the cost page, this passes couponUuid as it is, including "-1", together
                // with the order's total fare and its origin city uuid.
                SelectCouponActivity.start(fragment.getContext(), ServiceType.EXPRESS, order.getTotalFare(),
                        couponUuid, order.getOriginCityUuid());
                break;
            case R.id.tv_pay:
                presenter.checkPay();
                break;
            case R.id.tv_paying_need_help:
                presenter.openNeedHelp();
                break;
        }
    }
}
