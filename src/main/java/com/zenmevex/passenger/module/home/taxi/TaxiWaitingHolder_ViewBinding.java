/*
 * Binds the waiting panel's views into a TaxiWaitingHolder and sends clicks on the locate icon and
 * the cancel-order view to its shared onClick. Clickable views are kept in fields so unbind can
 * remove their listeners. unbind then clears the target's fields and throws if it is called twice.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class TaxiWaitingHolder_ViewBinding implements Unbinder {
  private TaxiWaitingHolder target;

  private View view7f0800bb;

  private View view7f080122;

  public TaxiWaitingHolder_ViewBinding(final TaxiWaitingHolder target, View source) {
    this.target = target;

    View view;
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    // The locate icon is both a field and a click source, while tv_cancel_order below is
    // click-only and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiWaitingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    // Removing the listeners releases the anonymous classes that capture the holder.
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
  }
}
