/*
 * Binds the fragment's views by id. The constructor looks up each required view, casts it to its
 * field's type, and wires both buttons to the fragment's onClick through debouncing listeners.
 * unbind undoes this once: it nulls the fields and detaches the listeners so the views stop
 * referencing the fragment.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;

public class CancelFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind sees null and throws.
   */
  private CancelFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewTvBtnCancel;

  private View viewTvBtnSubmit;

  public CancelFragment_ViewBinding(final CancelFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing or the view has the wrong type.
    target.mTvCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_cancel_rule, "field 'mTvCancelRule'", TextView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "field 'mTvBtnCancel' and method 'onClick'");
    target.mTvBtnCancel = Utils.castView(view, R.id.tv_btn_cancel, "field 'mTvBtnCancel'", TextView.class);
    viewTvBtnCancel = view;
    // Both buttons route to the same onClick, which tells them apart by view id. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onClick'");
    target.mTvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    viewTvBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'mLlCancelOrder'", LinearLayout.class);
    target.mTvCancelFee = Utils.findRequiredViewAsType(source, R.id.tv_cancel_fee, "field 'mTvCancelFee'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelFragment target = this.target;
    // Prevents a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelRule = null;
    target.mHeadView = null;
    target.mTvBtnCancel = null;
    target.mTvBtnSubmit = null;
    target.mLlCancelOrder = null;
    target.mTvCancelFee = null;

    viewTvBtnCancel.setOnClickListener(null);
    viewTvBtnCancel = null;
    viewTvBtnSubmit.setOnClickListener(null);
    viewTvBtnSubmit = null;
  }
}
