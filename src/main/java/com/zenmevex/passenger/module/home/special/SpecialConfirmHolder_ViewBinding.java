/*
 * Wires a SpecialConfirmHolder to its layout. The constructor looks up each view by id in source
 * and assigns it to the holder's field. On five clickable views it installs a debouncing listener
 * that forwards to the holder's single onClick. Those five views are also kept in this object's
 * own fields so that unbind can detach their listeners later. unbind clears everything, and it can
 * succeed only once, because target is already null on a second call.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.view.SelectModel;
import com.zenmevex.view.loadingview.BounceLoading;

public class SpecialConfirmHolder_ViewBinding implements Unbinder {
  private SpecialConfirmHolder target;

  /**
   * The clickable views are kept here, not just on the holder, because ll_confirm_person has a
   * listener but no holder field, so unbind could not reach it through target.
   */
  private View viewConfirmLocate;

  private View viewConfirmBookingTime;

  private View viewFlightNumber;

  private View viewConfirmPerson;

  private View viewCost;

  /**
   * Every lookup uses a findRequired variant, so a missing id or a wrong view class fails during
   * construction, with the quoted field or method description, instead of leaving a null field.
   */
  public SpecialConfirmHolder_ViewBinding(final SpecialConfirmHolder target, View source) {
    this.target = target;

    View view;
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    this.viewConfirmLocate = view;
    // All five listeners call the same target.onClick, which must tell the views apart by p0's id;
    // the debouncing base class suppresses clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    this.viewConfirmBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flight_number, "field 'mLlFlightNumber' and method 'onClick'");
    target.mLlFlightNumber = Utils.castView(view, R.id.ll_flight_number, "field 'mLlFlightNumber'", LinearLayout.class);
    this.viewFlightNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    this.viewCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    target.mTvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_number, "field 'mTvFlightNo'", TextView.class);
    // ll_confirm_person is bound only for its click, so viewConfirmPerson is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    this.viewConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialConfirmHolder target = this.target;
    // A null target means unbind already ran, so this check rejects a second call before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mLlFlightNumber = null;
    target.mSelectModel = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvFlightNo = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the holder reachable from the views.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewConfirmBookingTime.setOnClickListener(null);
    viewConfirmBookingTime = null;
    viewFlightNumber.setOnClickListener(null);
    viewFlightNumber = null;
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
  }
}
