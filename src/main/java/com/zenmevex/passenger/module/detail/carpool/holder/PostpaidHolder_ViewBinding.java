/*
 * Connects a PostpaidHolder to its inflated view. The constructor looks up eight views by id,
 * stores three of them in the holder's TextView fields, and sends clicks on all eight to the
 * holder's single onClick, which must tell them apart by view id. Each clicked view is also kept
 * in a field here so unbind can detach its listener. unbind may run only once; it clears the
 * holder's fields and the listeners so the holder no longer references the views.
 */
package com.zenmevex.passenger.module.detail.carpool.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public final class PostpaidHolder_ViewBinding implements Unbinder {
    private PostpaidHolder target;

    private View viewPayingMoney;

    private View viewPayingCoupon;

    private View viewPayingPolice;

    private View viewPay;

    private View viewPayingNeedHelp;

    private View viewCouponDeduction;

    private View viewPayingViewDetails;

    private View viewDriverInfoCall;

    /**
     * Fails fast: findRequiredView throws IllegalStateException when an id is missing from source,
     * and castView throws when the view is not a TextView; the quoted text names the field or
     * method in that message.
     */
    public PostpaidHolder_ViewBinding(final PostpaidHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
        target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        viewPayingMoney = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
        target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
        viewPayingCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
        target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
        viewPayingPolice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are bound only for clicks; the holder has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
        viewPayingNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
        viewCouponDeduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
        viewPayingViewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        viewDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PostpaidHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw the exception above instead of
        // touching cleared fields.
        this.target = null;

        target.mTvPayingMoney = null;
        target.mTvPayingCoupon = null;
        target.mTvPayingPolice = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the holder alive.
        viewPayingMoney.setOnClickListener(null);
        viewPayingMoney = null;
        viewPayingCoupon.setOnClickListener(null);
        viewPayingCoupon = null;
        viewPayingPolice.setOnClickListener(null);
        viewPayingPolice = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewPayingNeedHelp.setOnClickListener(null);
        viewPayingNeedHelp = null;
        viewCouponDeduction.setOnClickListener(null);
        viewCouponDeduction = null;
        viewPayingViewDetails.setOnClickListener(null);
        viewPayingViewDetails = null;
        viewDriverInfoCall.setOnClickListener(null);
        viewDriverInfoCall = null;
    }
}
