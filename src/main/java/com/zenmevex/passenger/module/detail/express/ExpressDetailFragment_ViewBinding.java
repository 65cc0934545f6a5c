/*
 * Binds the detail screen's header to ExpressDetailFragment: the title text view and the back
 * image. The back image also gets a debouncing listener that forwards to the fragment's onClick.
 * unbind clears both fields and the listener, and may run only once.
 */
package com.zenmevex.passenger.module.detail.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class ExpressDetailFragment_ViewBinding implements Unbinder {
  private ExpressDetailFragment target;

  private View viewHeadLeft;

  public ExpressDetailFragment_ViewBinding(final ExpressDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    // One lookup serves both the mImgHeadLeft field and the click listener. The view is found once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mImgHeadLeft = null;

    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
