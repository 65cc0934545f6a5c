/*
 * Attaches the completed-order panel's views to an ExpressDetailCompletedHolder. Two display views
 * are looked up and cast into the holder's fields. Five tappable views each get a debouncing
 * listener that forwards to the holder's single onClick, which tells them apart by view id. The
 * constructor finds every view inside the given source view, and unbind undoes all of it exactly
 * once.
 */
package com.zenmevex.passenger.module.detail.express;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class ExpressDetailCompletedHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as a second call and
   * throws.
   */
  private ExpressDetailCompletedHolder target;

  /**
   * These five references are kept only so unbind can detach each listener.
   */
  private View viewNeedHelp;

  private View viewViewDetails;

  private View viewCompletedStars;

  private View viewShare;

  private View viewDriverInfoCall;

  public ExpressDetailCompletedHolder_ViewBinding(final ExpressDetailCompletedHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    // findRequiredView throws if the id is absent under source, quoting the description in the
    // message. A layout missing any of these views therefore fails at construction, not on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    viewNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
    viewViewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    viewCompletedStars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    viewDriverInfoCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailCompletedHolder target = this.target;
    // Because target is cleared first, a repeated unbind stops here before it reaches view
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mRbCompletedStars = null;

    // Removing the listeners drops their captured reference to the holder.
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
    viewViewDetails.setOnClickListener(null);
    viewViewDetails = null;
    viewCompletedStars.setOnClickListener(null);
    viewCompletedStars = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDriverInfoCall.setOnClickListener(null);
    viewDriverInfoCall = null;
  }
}
