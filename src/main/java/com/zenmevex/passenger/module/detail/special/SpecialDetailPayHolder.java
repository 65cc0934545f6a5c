/*
 * Drives the awaiting-payment panel for special and carpool orders. setOrder stores the order and
 * shows the amount due, using the coupon already on the order if there is one. applyCoupon
 * recomputes the coupon text and amount after a pick, then opens PayDialog through showPayDialog.
 * onClick routes taps on the amount, coupon, help, emergency and call views to the presenter, the
 * fragment or other screens. couponUuid and coupon carry the current choice between these methods,
 * and setOrder must run before any tap that reads the order.
 */
package com.zenmevex.passenger.module.detail.special;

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

/**
 * 专车/拼车 等待付款的页面
 */
public class SpecialDetailPayHolder {


    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice; //警察 -> 紧急呼叫

    private final View view;
    private final SpecialDetailPresenter callback;
    private final SpecialDetailFragment fragment;
    private DriverInfoHolder driverInfoHolder;

    private OrderVO order;
    private DriverVO driverInfo;

    /**
     * Kept so a visible dialog can be closed before a new one opens, and so dismissPayDialog can
     * close it.
     */
    private PayDialog payDialog;
    /** 用于记录使用过的优惠券 */
    private String couponUuid;
    /** 保存选中的优惠券对象 */
    private CouponVO coupon;

    /**
     * Starts false and is not assigned elsewhere in this class. As a result, the constructor
     * relabels the emergency view to quick help and its clicks go to showCallPoliceDialog.
     */
    private boolean isPoliceAvailable = false;  //是否有报警功能

    public SpecialDetailPayHolder(View view, SpecialDetailPresenter callback, SpecialDetailFragment fragment) {
        this.view = view;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        if (!isPoliceAvailable) {
            mTvPayingPolice.setText(fragment.getResources().getString(R.string.quick_help));
        }
    }

    /**
     * 设置司机信息
     * @param driverInfo 司机信息
     */
    public void setDriverInfo(DriverVO driverInfo) {
        this.driverInfo = driverInfo;
        driverInfoHolder.bindDriver(driverInfo);
    }

    /** 设置订单的显示信息 */
    public void setOrder(OrderVO order) {
        this.order = order;

        //设置优惠券与金额文本
        String money = null;
        // A non-empty coupon uuid means a coupon is already applied, so the amount due is total
        // fare minus coupon fare, floored at zero. For example, 30 minus 12.5 shows 17.5 with two
        // decimals, while 30 minus 35 shows zero.
        couponUuid = order.getCouponUuid();
        if (!TextUtils.isEmpty(couponUuid)) {
            setCouponText(order.getCouponFareStr());
            Double payMoney = order.getTotalFare() - order.getCouponFare();
            double surPlus = payMoney > 0.0D ? payMoney : 0.0D;
            money = DecimalUtils.formatTwoDecimals(surPlus);
        } else {
            // Without a coupon, the order's own total fare string is shown unchanged.
            money = order.getTotalFareStr();
        }

        setMoneyText(money);
    }

    @OnClick({R.id.tv_paying_money, R.id.tv_pay, R.id.tv_paying_need_help,
            R.id.tv_paying_police, R.id.tv_coupon_deduction, R.id.tv_paying_coupon, R.id.tv_paying_view_details, R.id.iv_driver_info_call})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_pay:
                callback.checkPay();
                break;
            case R.id.tv_paying_need_help:
                callback.openCarDetail();
                break;
            case R.id.tv_paying_police:
                if (isPoliceAvailable) {
                    callback.locateCurrentCity();
                } else {
                    fragment.showCallPoliceDialog();
                }
                break;
            case R.id.tv_coupon_deduction:
            case R.id.tv_paying_coupon:
                // The picker receives the total fare, the current couponUuid (possibly "-1") and
                // the origin city uuid.
                SelectCouponActivity.start(fragment.getContext(), ServiceType.SPECIAL, order.getTotalFare(), couponUuid
                        , order.getOriginCityUuid());
                break;
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL,
                        order.getUuid(), "-1".equals(couponUuid) || null == couponUuid ? null : couponUuid);
                break;
            case R.id.iv_driver_info_call:
                // Same private-number flow as the trip panel: the notice dialog opens,
                // openPrivacyCall runs at once, and confirming calls callDriver.
                if (callback.isPrivatNumberFirst()) {

                    PrivateNumberDialog privateNumberDialog = new PrivateNumberDialog(fragment.getContext());
                    privateNumberDialog.create().setConfirmListener(dialog -> onDialogCancel(dialog)).show();

                    callback.openPrivacyCall();
                } else {
                    callback.callDriver();
                }
                break;
        }
    }

    private void onDialogCancel(Dialog dialog) {
        callback.callDriver();
    }

    /**
     * 设置优惠券名称文本
     */
    public void setCouponText(String desc) {
        mTvPayingCoupon.setText(desc);
    }

    /** 设置金额文本 */
    private void setMoneyText(String money) {
        Context ctx = fragment.getContext();
        // The prefix and suffix are 13 and the amount 25 in size, so the figure stands out. money
        // arrives already formatted, either as the fare string or as the two-decimal result.
        SpanUtils.create(ctx.getString(R.string.pay_money_prefix))
                .setTextSizeDp(13, ctx).append(money).setTextSizeDp(25, ctx)
                .append(ctx.getString(R.string.pay_money_suffix)).setTextSizeDp(13, ctx)
                .into(mTvPayingMoney);
    }

    /** 关闭选择支付方式的弹窗 */
    void dismissPayDialog() {
        if (payDialog != null) {
            // Does nothing if no dialog was ever opened.
            payDialog.dismissWithAnimation();
        }
    }

    /** 控制显示/隐藏 */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 选择优惠券后执行该方法
     */
    void applyCoupon(CouponVO coupon) {
        this.coupon = coupon;
        String money = null;
        if (coupon != null) {
            // Type -1 is handled as no coupon: couponUuid becomes the "-1" marker, the label reads
            // do_not_use_coupons, and the full fare is due.
            if (coupon.getType() == -1) {
                couponUuid = "-1";
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
                money = order.getTotalFareStr();
            } else {
                couponUuid = coupon.getUuid();
                // The coupon text shows the coupon amount, or the total fare when the coupon
                // covers all of it. For example, a fare of 20 with a 25 coupon shows the fare as
                // the coupon text and 0 due.
                double payMoney = order.getTotalFare() - coupon.getMoney();
                setCouponText(payMoney > 0.0D ? coupon.getMoneyStr() : order.getTotalFareStr());

                double surPlus = payMoney > 0.0D ? payMoney : 0.0D;
                money = DecimalUtils.formatTwoDecimals(surPlus);
            }
            setMoneyText(money);
            // Only an actual coupon choice opens the pay dialog; the null branch only refreshes
            // the text.
            showPayDialog();
        } else {
            //优惠券参数为null时，没有点击使用优惠券
            String uuid = order.getCouponUuid();
            if (!TextUtils.isEmpty(uuid)) { //表示历史使用过的优惠券
                // Falls back to the order's stored coupon, computed the same way as in setOrder.
                couponUuid = uuid;
                setCouponText(order.getCouponFareStr());
                Double payMoney = order.getTotalFare() - order.getCouponFare();
                double surPlus = payMoney > 0.0D ? payMoney : 0.0D;
                money = DecimalUtils.formatTwoDecimals(surPlus);
            } else {
                // With no coupon ever applied, the label invites picking one and the full fare is
                // due.
                setCouponText(fragment.getString(R.string.is_to_use_coupons));
                money = order.getTotalFareStr();
            }
            setMoneyText(money);
        }
    }

    void showPayDialog() {
        // An open dialog is closed before the reference is replaced, so at most one pay dialog is
        // shown.
        if (null != payDialog && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        List payChannels = callback.getPayChannels();
        // The dialog receives the selected coupon, which is null after applyCoupon(null), and
        // reports the chosen channel to fragment.payByType.
        payDialog = new PayDialog(fragment.getContext(), order, coupon, payChannels, fragment::payByType);
        payDialog.show();
    }
}
