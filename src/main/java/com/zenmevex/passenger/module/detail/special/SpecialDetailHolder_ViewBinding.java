/*
 * Connects SpecialDetailHolder to its layout. Each annotated view is looked up by id and assigned
 * to the holder's field. The locate icon, call icon and four action buttons each get a debounced
 * listener that forwards the click to onEvent. Each clickable view is also kept in its own field
 * so unbind can detach the listener. A required lookup fails at once if an id is missing from the
 * layout.
 */
package com.zenmevex.passenger.module.detail.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialDetailHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  private SpecialDetailHolder target;

  private View viewIvDetailLocate;

  private View viewIvDriverInfoCall;

  private View viewTvDetailBtn0;

  private View viewTvDetailBtn1;

  private View viewTvDetailBtn2;

  private View viewTvDetailBtn3;

  public SpecialDetailHolder_ViewBinding(final SpecialDetailHolder target, View source) {
    this.target = target;

    View view;
    // The tip text has no click handler, so it gets only a field.
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    viewIvDetailLocate = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a fast
    // double tap calls onEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall' and method 'onEvent'");
    target.mIvDriverInfoCall = Utils.castView(view, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    viewIvDriverInfoCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The four buttons are bound here only for clicks; their field comes from the list built at
    // the end.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    viewTvDetailBtn0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    viewTvDetailBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    viewTvDetailBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    viewTvDetailBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The buttons are looked up again and listed in order btn0 to btn3, which is the slot index
    // setButtons relies on.
    target.mOnGoingBtns = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    SpecialDetailHolder target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailTip = null;
    target.mIvDetailLocate = null;
    target.mIvDriverInfoCall = null;
    target.mOnGoingBtns = null;

    // Listeners are removed so the views no longer hold a reference to the holder.
    viewIvDetailLocate.setOnClickListener(null);
    viewIvDetailLocate = null;
    viewIvDriverInfoCall.setOnClickListener(null);
    viewIvDriverInfoCall = null;
    viewTvDetailBtn0.setOnClickListener(null);
    viewTvDetailBtn0 = null;
    viewTvDetailBtn1.setOnClickListener(null);
    viewTvDetailBtn1 = null;
    viewTvDetailBtn2.setOnClickListener(null);
    viewTvDetailBtn2 = null;
    viewTvDetailBtn3.setOnClickListener(null);
    viewTvDetailBtn3 = null;
  }
}
