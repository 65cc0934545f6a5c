/*
 * Binds ExpressConfirmHolder's nine annotated fields to views found under source. It routes clicks
 * on four views to onClick, and unbind releases both the fields and the listeners. Views that get
 * a listener are kept in their own fields, so unbind can clear them after the holder's fields are
 * nulled. A missing or wrongly typed view makes construction throw, so the layout must contain
 * every listed id.
 */
package com.zenmevex.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenmevex.passenger.R;
import com.zenmevex.view.loadingview.BounceLoading;

public class ExpressConfirmHolder_ViewBinding implements Unbinder {
  private ExpressConfirmHolder target;

  private View viewConfirmLocate;

  private View viewBookingTime;

  private View viewCost;

  private View viewConfirmPerson;

  public ExpressConfirmHolder_ViewBinding(final ExpressConfirmHolder target, View source) {
    this.target = target;

    View view;
    // These views are bound without a click listener; the call button's clicks are wired in
    // ExpressConfirmHolder.setupViews instead.
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    // iv_confirm_locate is both a field and a click target, so it goes through findRequiredView
    // and then castView.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    // Every click listener forwards to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    viewBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    // ll_confirm_person has no field in the holder, only a click binding, so viewConfirmPerson is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressConfirmHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes any later use of the holder's views fail fast.
    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;

    // Listeners are detached from the kept views, including ll_confirm_person, whose view the
    // holder never stored.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewBookingTime.setOnClickListener(null);
    viewBookingTime = null;
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
  }
}
