/*
 * Connects SpecialDetailCancelHolder's annotated fields to views under a given root and wires its
 * click handler. ButterKnife.bind in the holder finds this class by the holder's name plus
 * _ViewBinding. The constructor looks up every view and fails with the quoted field or method text
 * if one is absent or of the wrong type, and unbind reverses the work. Each clickable view is kept
 * in a field only so unbind can remove its listener.
 */
package com.zenmevex.passenger.module.detail.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialDetailCancelHolder_ViewBinding implements Unbinder {
  private SpecialDetailCancelHolder target;

  /**
   * These view fields exist only so unbind can detach the listeners. The views themselves stay in
   * the layout.
   */
  private View cancelRulesView;

  private View needHelpView;

  private View costDetailsView;

  public SpecialDetailCancelHolder_ViewBinding(final SpecialDetailCancelHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
    // The rules view is both a field and a click target. It is looked up once and then cast,
    // rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    cancelRulesView = view;
    // The debouncing listener drops a second tap that lands before the main thread runs its reset,
    // so a double tap opens one page. Every listener forwards to the holder's single onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
    costDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDetailCancelHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelTime = null;
    target.mTvCancelOriginAddress = null;
    target.mTvCancelDestAddress = null;
    target.mLlCancel = null;
    target.mTvCancelDetails = null;
    target.mLlCancelCost = null;
    target.mTvCost = null;
    target.mTvCanMsg = null;
    target.mTvCancelRules = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so the views no
    // longer keep it alive.
    cancelRulesView.setOnClickListener(null);
    cancelRulesView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    costDetailsView.setOnClickListener(null);
    costDetailsView = null;
  }
}
