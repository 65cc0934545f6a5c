/*
 * Wires EvaluatingDialog's annotated fields and its six click targets to views in the dialog
 * layout, and undoes that in unbind. The constructor looks up each view and attaches a debouncing
 * listener that routes to target.onClick. Each clicked view is also stored, so unbind can remove
 * its listener. unbind must run at most once.
 */
package com.zenmevex.passenger.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.BannerView;

public class EvaluatingDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  private EvaluatingDialog target;

  /**
   * One field per clicked view, needed only so that unbind can clear its listener.
   */
  private View viewConfirm;
  private View viewCancel;
  private View viewItem1;
  private View viewItem2;
  private View viewItem3;
  private View viewItem4;

  public EvaluatingDialog_ViewBinding(final EvaluatingDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // lacking any of these ids fails at construction. The quoted text names the field or method in
    // that error.
    target.mRbEvaluatingPreStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_pre_stars, "field 'mRbEvaluatingPreStars'", RatingBar.class);
    target.mFlEvaluatingPre = Utils.findRequiredViewAsType(source, R.id.fl_evaluating_pre, "field 'mFlEvaluatingPre'", FrameLayout.class);
    target.mRbEvaluatingStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_stars, "field 'mRbEvaluatingStars'", RatingBar.class);
    target.mEtEvaluating = Utils.findRequiredViewAsType(source, R.id.et_evaluating, "field 'mEtEvaluating'", EditText.class);
    target.mRvEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_evaluating, "field 'mRvEvaluating'", RelativeLayout.class);
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluating_confirm, "method 'onClick'");
    viewConfirm = view;
    // The debouncing listener drops a repeat tap that lands before its posted re-enable runs, so a
    // fast double tap on confirm calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tag views get the same onClick as confirm and cancel; onClick tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item1, "method 'onClick'");
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item2, "method 'onClick'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item3, "method 'onClick'");
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item4, "method 'onClick'");
    viewItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same four views found for clicks are looked up again for the list, in item1 to item4
    // order. That order sets the index used by showTagsForStar and getSelectedTags.
    target.mTvEvaluatingItems = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item1, "field 'mTvEvaluatingItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item2, "field 'mTvEvaluatingItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item3, "field 'mTvEvaluatingItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item4, "field 'mTvEvaluatingItems'", TextView.class));
  }

  @Override
  public void unbind() {
    EvaluatingDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbEvaluatingPreStars = null;
    target.mFlEvaluatingPre = null;
    target.mRbEvaluatingStars = null;
    target.mEtEvaluating = null;
    target.mRvEvaluating = null;
    target.bvBanner = null;
    target.mTvEvaluatingItems = null;

    // Detaching the listeners stops later taps from reaching a dialog whose fields are already
    // null.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;
  }
}
