/*
 * Connects TaxiDetailPayHolder to its views. It finds the money, coupon and police text views,
 * stores them in the holder, and sends clicks on those views and on the pay, help,
 * coupon-deduction, view-details and driver-call views to onClick. Each clicked view is remembered
 * so that unbind can take its listener off again. unbind may be called only once, and afterwards
 * the holder's view fields are null.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class TaxiDetailPayHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it is set to null by unbind, which marks the binding as released.
     */
    private TaxiDetailPayHolder target;

    private View viewTvPayingMoney;
    private View viewTvPayingCoupon;
    private View viewTvPayingPolice;
    private View viewTvPay;
    private View viewTvPayingNeedHelp;
    private View viewTvCouponDeduction;
    private View viewTvPayingViewDetails;
    private View viewIvDriverInfoCall;

    public TaxiDetailPayHolder_ViewBinding(final TaxiDetailPayHolder target, View source) {
        this.target = target;

        View view;
        // The description string only names the binding in the error raised when tv_paying_money
        // is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
        target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        viewTvPayingMoney = view;
        // A debouncing listener ignores a click that follows one just handled, so a double tap on
        // the price does not open the cost detail twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
        target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
        viewTvPayingCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
        target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
        viewTvPayingPolice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound only for clicks get no field in the holder; they are kept here just so
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
        viewTvPayingNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
        viewTvCouponDeduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
        viewTvPayingViewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        viewIvDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final TaxiDetailPayHolder target = this.target;
        // A second unbind fails right away instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPayingMoney = null;
        target.mTvPayingCoupon = null;
        target.mTvPayingPolice = null;

        // Clearing the listeners drops their references to the holder, so the views no longer keep
        // it reachable.
        viewTvPayingMoney.setOnClickListener(null);
        viewTvPayingMoney = null;
        viewTvPayingCoupon.setOnClickListener(null);
        viewTvPayingCoupon = null;
        viewTvPayingPolice.setOnClickListener(null);
        viewTvPayingPolice = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
        viewTvPayingNeedHelp.setOnClickListener(null);
        viewTvPayingNeedHelp = null;
        viewTvCouponDeduction.setOnClickListener(null);
        viewTvCouponDeduction = null;
        viewTvPayingViewDetails.setOnClickListener(null);
        viewTvPayingViewDetails = null;
        viewIvDriverInfoCall.setOnClickListener(null);
        viewIvDriverInfoCall = null;
    }
}
