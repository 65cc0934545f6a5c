/*
 * Binds a SpecialHomeHolder's three view fields from source by id and routes clicks on
 * iv_home_locate, through a debouncing listener, to onClickHome. The clicked view is kept here so
 * unbind can remove its listener. unbind clears the holder's fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenmevex.passenger.R;

public class SpecialHomeHolder_ViewBinding implements Unbinder {
  private SpecialHomeHolder target;

  private View viewHomeLocate;

  public SpecialHomeHolder_ViewBinding(final SpecialHomeHolder target, View source) {
    this.target = target;

    View view;
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
    target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
    this.viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    SpecialHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeTab = null;
    target.ivHomeLocate = null;
    target.tlHomeTab = null;

    // The listener is detached through the saved view, because target.ivHomeLocate has just been
    // set to null.
    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
  }
}
