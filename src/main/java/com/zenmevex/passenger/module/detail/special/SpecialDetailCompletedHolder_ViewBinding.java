/*
 * Connects SpecialDetailCompletedHolder's money text and rating bar to views under the given root,
 * and routes five clickable views to the holder's onClick. Lookups fail with the quoted field or
 * method text when a view is missing or of the wrong type. unbind clears the fields and listeners
 * and may run only once.
 */
package com.zenmevex.passenger.module.detail.special;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialDetailCompletedHolder_ViewBinding implements Unbinder {
  private SpecialDetailCompletedHolder target;

  /**
   * These five fields exist only so unbind can remove the listeners.
   */
  private View needHelpView;

  private View viewDetailsView;

  private View starsView;

  private View shareView;

  private View callView;

  public SpecialDetailCompletedHolder_ViewBinding(final SpecialDetailCompletedHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    needHelpView = view;
    // Debounced like the others, so a quick double tap on any of these, such as the call icon,
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The click target is the container around the bar. The holder checks for this id when it
    // shows the saved rating.
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    starsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDetailCompletedHolder target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mRbCompletedStars = null;

    // Detaching the listeners drops their reference to the holder.
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
    starsView.setOnClickListener(null);
    starsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
