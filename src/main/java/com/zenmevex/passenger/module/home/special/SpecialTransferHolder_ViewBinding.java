/*
 * Wires the transfer booking panel's views into a SpecialTransferHolder and sends six clickable
 * views to the holder's single onClickHome handler: origin, destination, their pick-up
 * counterparts and the two time rows. The constructor looks up each view by id in the given source
 * view and fails at once if a view is missing or has the wrong type. It also keeps each clickable
 * view so that unbind can detach its listener later. unbind may run only once; after it, the
 * holder's view fields are null and no click reaches the holder.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.R;

public class SpecialTransferHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also the flag that makes a second unbind throw.
   */
  private SpecialTransferHolder target;

  /**
   * Kept only so unbind can remove the listener; the same object is also stored in the holder's
   * mTvTransferOrigin.
   */
  private View viewTransferOrigin;

  private View viewTransferDest;

  private View viewTransferPickOrigin;

  private View viewTransferPickDest;

  private View viewTransferTime;

  private View viewTransferPickTime;

  @UiThread
  public SpecialTransferHolder_ViewBinding(final SpecialTransferHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // so a mismatched layout fails at bind time rather than as a later null.
    target.mTlTransfer = Utils.findRequiredViewAsType(source, R.id.tl_transfer, "field 'mTlTransfer'", TabLayout.class);
    target.mLlPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'mLlPick'", LinearLayout.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    // Lookup and cast are separate steps so one view can both fill a field and get a click
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_transfer_origin, "field 'mTvTransferOrigin' and method 'onClickHome'");
    target.mTvTransferOrigin = Utils.castView(view, R.id.tv_transfer_origin, "field 'mTvTransferOrigin'", TextView.class);
    viewTransferOrigin = view;
    // All six listeners call the same onClickHome, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_dest, "field 'mTvTransferDest' and method 'onClickHome'");
    target.mTvTransferDest = Utils.castView(view, R.id.tv_transfer_dest, "field 'mTvTransferDest'", TextView.class);
    viewTransferDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mTvTransferPickTime = Utils.findRequiredViewAsType(source, R.id.tv_transferpick_time, "field 'mTvTransferPickTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transferpick_origin, "field 'mTvTransferPickOrigin' and method 'onClickHome'");
    target.mTvTransferPickOrigin = Utils.castView(view, R.id.tv_transferpick_origin, "field 'mTvTransferPickOrigin'", TextView.class);
    viewTransferPickOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferpick_dest, "field 'mTvTransferPickDest' and method 'onClickHome'");
    target.mTvTransferPickDest = Utils.castView(view, R.id.tv_transferpick_dest, "field 'mTvTransferPickDest'", TextView.class);
    viewTransferPickDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    // The time rows have no field on the holder and are bound for clicks only, so this private
    // reference is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_transfer_time, "method 'onClickHome'");
    viewTransferTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transferpick_time, "method 'onClickHome'");
    viewTransferPickTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTransferHolder target = this.target;
    // The field is read into a local and nulled first, so a repeated unbind throws instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to views that may outlive it.
    target.mTlTransfer = null;
    target.mLlPick = null;
    target.mTvTransferTime = null;
    target.mTvTransferOrigin = null;
    target.mTvTransferDest = null;
    target.mLlSend = null;
    target.mTvTransferPickTime = null;
    target.mTvTransferPickOrigin = null;
    target.mTvTransferPickDest = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling onClickHome on a holder that has been unbound.
    viewTransferOrigin.setOnClickListener(null);
    viewTransferOrigin = null;
    viewTransferDest.setOnClickListener(null);
    viewTransferDest = null;
    viewTransferPickOrigin.setOnClickListener(null);
    viewTransferPickOrigin = null;
    viewTransferPickDest.setOnClickListener(null);
    viewTransferPickDest = null;
    viewTransferTime.setOnClickListener(null);
    viewTransferTime = null;
    viewTransferPickTime.setOnClickListener(null);
    viewTransferPickTime = null;
  }
}
