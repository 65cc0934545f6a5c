/*
 * Binds the fragment's header view, tag list and submit button from the inflated layout, and
 * routes submit clicks to onClick through a debouncing listener. unbind reverses this and may run
 * only once.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;

public class CancelOrderReasonFragment_ViewBinding implements Unbinder {
  private CancelOrderReasonFragment target;

  private View submitView;

  public CancelOrderReasonFragment_ViewBinding(final CancelOrderReasonFragment target,
      View source) {
    this.target = target;

    // The required lookups fail if an id is absent or has a different view type, so the layout and
    // these fields must stay in step.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRvCancelOrderReasonList = Utils.findRequiredViewAsType(source, R.id.rv_cancel_order_reason_list, "field 'mRvCancelOrderReasonList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderReasonFragment target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mRvCancelOrderReasonList = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
