/*
 * Binds the waiting panel's wait-time label and two clickable views into a SpecialWaitingHolder.
 * Both clicks go to the holder's onClick, which branches on the view id. unbind clears the
 * holder's fields and listeners, and throws if called twice.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialWaitingHolder_ViewBinding implements Unbinder {
  private SpecialWaitingHolder target;

  private View viewConfirmLocate;

  private View viewCancelOrder;

  @UiThread
  public SpecialWaitingHolder_ViewBinding(final SpecialWaitingHolder target, View source) {
    this.target = target;

    View view;
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    // This view fills mIvConfirmLocate and also gets a listener, so lookup and cast are separate
    // steps.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel-order view has no holder field; it is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialWaitingHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    // Listeners go before the references so the views stop calling into the unbound holder.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}
