/*
 * Connects SpecialDetailPayHolder to its layout. The amount, coupon and emergency views are
 * assigned to the holder's fields. These views, plus the pay, help, coupon deduction, details and
 * call views, each get a debounced listener that forwards to onClick, which tells them apart by
 * id. Each clickable view is kept in a field so unbind can remove its listener, and a missing id
 * makes the required lookup fail right away.
 */
package com.zenmevex.passenger.module.detail.special;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialDetailPayHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private SpecialDetailPayHolder target;

  private View viewTvPayingMoney;

  private View viewTvPayingCoupon;

  private View viewTvPayingPolice;

  private View viewTvPay;

  private View viewTvCouponDeduction;

  private View viewTvPayingNeedHelp;

  private View viewTvPayingViewDetails;

  private View viewIvDriverInfoCall;

  public SpecialDetailPayHolder_ViewBinding(final SpecialDetailPayHolder target, View source) {
    this.target = target;

    View view;
    // The amount text is both a field and a tap target that opens cost details.
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    viewTvPayingMoney = view;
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
    // Must be assigned here before the holder's constructor relabels this view, which is why
    // ButterKnife.bind comes first there.
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
    target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
    viewTvPayingPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no field in the holder, so only a listener is attached; the reference is
    // kept for unbind.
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
    // The call icon sits inside the driver card; here it is only a click target, unlike in the
    // trip panel binding.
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
    SpecialDetailPayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the holder stops pointing at views of a released layout.
    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;
    target.mTvPayingPolice = null;

    // Each stored view loses its listener, so no view keeps the holder reachable.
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
