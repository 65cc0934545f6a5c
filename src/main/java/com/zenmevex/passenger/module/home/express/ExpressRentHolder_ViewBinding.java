/*
 * Connects an ExpressRentHolder to its layout. The constructor resolves eight views from source
 * into the holder's fields and attaches debouncing click listeners to six of them. Every one of
 * those listeners calls the holder's single onClick, which then switches on the view id. Each
 * clicked view is also kept in a private field so unbind can detach its listener after clearing
 * the holder's fields; unbind may run only once.
 */
package com.zenmevex.passenger.module.home.express;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.loadingview.BounceLoading;

public class ExpressRentHolder_ViewBinding implements Unbinder {
  private ExpressRentHolder target;

  private View viewCost;

  private View viewConfirmCall;

  private View viewRentTime;

  private View viewRentOrigin;

  private View viewTimeType;

  private View viewConfirmPerson;

  public ExpressRentHolder_ViewBinding(final ExpressRentHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the description text, when the id is
    // missing from source. A layout that lacks any of these views therefore fails at bind time
    // rather than later.
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    // tv_cost is both a field and a click target. It is found once as a plain View, cast for the
    // field and kept as viewCost for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewCost = view;
    // A repeated click arriving in quick succession is dropped by the debouncing listener before
    // it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
    viewConfirmCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining four ids are click targets only; no holder field receives them.
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    viewRentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    viewRentOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    viewTimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    ExpressRentHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvTimeType = null;
    target.mTvConfirmPerson = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvCall = null;

    // Listeners are removed so the views no longer hold references back to the holder.
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewConfirmCall.setOnClickListener(null);
    viewConfirmCall = null;
    viewRentTime.setOnClickListener(null);
    viewRentTime = null;
    viewRentOrigin.setOnClickListener(null);
    viewRentOrigin = null;
    viewTimeType.setOnClickListener(null);
    viewTimeType = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
  }
}
