/*
 * Connects TaxiConfirmHolder's annotated fields and its onClick handler to views under a source
 * view, and undoes it all in unbind. Each lookup is required, so a missing id or wrong view type
 * throws while binding rather than leaving a null field. The five clickable views are kept in
 * fields so unbind can detach their listeners later.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenmevex.passenger.R;

public class TaxiConfirmHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null here marks the bindings as already cleared.
   */
  private TaxiConfirmHolder target;

  private View viewLocate;

  private View viewBookingTime;

  private View viewPerson;

  private View viewSchedulingFee;

  private View viewWords;

  public TaxiConfirmHolder_ViewBinding(final TaxiConfirmHolder target, View source) {
    this.target = target;

    View view;
    // Field-only views are looked up and cast in one step; the description string appears in the
    // error raised when the view is missing.
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvConfirmSchedulingFee = Utils.findRequiredViewAsType(source, R.id.tv_confirm_scheduling_fee, "field 'mTvConfirmSchedulingFee'", TextView.class);
    target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    // Views that are both fields and click targets are found first, then cast separately, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewLocate = view;
    // Every click target routes to the single target.onClick, which switches on the view id;
    // DebouncingOnClickListener suppresses a click that arrives before its debounce resets.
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
    target.mTvAskInvoice = Utils.findRequiredViewAsType(source, R.id.tv_ask_invoice, "field 'mTvAskInvoice'", TextView.class);
    // The person, fee and words rows have no field, only a listener.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_scheduling_fee, "method 'onClick'");
    viewSchedulingFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
    viewWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiConfirmHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views.
    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mTvConfirmSchedulingFee = null;
    target.mTvConfirmWords = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvAskInvoice = null;

    // Listeners are detached too, since each holds the holder through the captured target.
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewBookingTime.setOnClickListener(null);
    viewBookingTime = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewSchedulingFee.setOnClickListener(null);
    viewSchedulingFee = null;
    viewWords.setOnClickListener(null);
    viewWords = null;
  }
}
