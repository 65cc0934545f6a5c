/*
 * Connects SpecialRentHolder to its layout: it looks up each annotated view by id, assigns it to
 * the holder's field and forwards clicks on the six clickable views to the holder's single
 * onClick. It keeps its own references to the clickable views so that unbind can remove their
 * listeners and clear every field it assigned.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.view.SelectModel;
import com.zenmevex.view.loadingview.BounceLoading;

public class SpecialRentHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the binding as already released.
   */
  private SpecialRentHolder target;

  /**
   * Views stored only so that unbind can remove their click listeners later.
   */
  private View viewLlRentTime;

  private View viewLlConfirmPerson;

  private View viewRlRentOrigin;

  private View viewRlTimeType;

  private View viewTvConfirmCall;

  private View viewTvCost;

  /**
   * A lookup fails with an error naming the field or method in its description string if the id is
   * missing from source. After the constructor, every field in the holder is non-null.
   */
  public SpecialRentHolder_ViewBinding(final SpecialRentHolder target, View source) {
    this.target = target;

    View view;
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
    // tv_cost is both a bound field and a click source, so it is looked up once and then cast to
    // TextView. tv_confirm_call below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewTvCost = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // target.onClick, which tells the rows apart by view id.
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
    viewTvConfirmCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These rows only take clicks and have no field in the holder, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    viewLlRentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    viewRlRentOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    viewRlTimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewLlConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once. The local copy lets the fields be cleared after this.target is
   * nulled.
   */
  @Override
  public void unbind() {
    SpecialRentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvTimeType = null;
    target.mTvConfirmPerson = null;
    target.mSelectModel = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvCall = null;

    // Removing the listeners drops their reference to the holder, so the views no longer keep it
    // alive.
    viewTvCost.setOnClickListener(null);
    viewTvCost = null;
    viewTvConfirmCall.setOnClickListener(null);
    viewTvConfirmCall = null;
    viewLlRentTime.setOnClickListener(null);
    viewLlRentTime = null;
    viewRlRentOrigin.setOnClickListener(null);
    viewRlRentOrigin = null;
    viewRlTimeType.setOnClickListener(null);
    viewRlTimeType = null;
    viewLlConfirmPerson.setOnClickListener(null);
    viewLlConfirmPerson = null;
  }
}
