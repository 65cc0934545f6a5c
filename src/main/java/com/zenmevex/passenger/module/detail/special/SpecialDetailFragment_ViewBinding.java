/*
 * Connects SpecialDetailFragment to its header. The title text and back icon are assigned to the
 * fragment's fields. The icon also gets a debounced listener that calls onClick.
 */
package com.zenmevex.passenger.module.detail.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialDetailFragment_ViewBinding implements Unbinder {
  private SpecialDetailFragment target;

  private View viewImgHeadLeft;

  public SpecialDetailFragment_ViewBinding(final SpecialDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    viewImgHeadLeft = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDetailFragment target = this.target;
    // Unbinding twice throws. Otherwise the fields are nulled and the listener is removed, so the
    // view no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mImgHeadLeft = null;

    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
  }
}
