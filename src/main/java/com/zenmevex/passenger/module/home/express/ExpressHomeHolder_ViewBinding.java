/*
 * Wires an ExpressHomeHolder to its layout. The constructor finds the tab row, the locate icon and
 * the segment tab layout inside source and writes them into the holder's fields. Clicks on the
 * locate icon go to onClickHome through a debouncing listener that drops rapid repeats. unbind
 * reverses all of this and may run only once.
 */
package com.zenmevex.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenmevex.passenger.R;

public class ExpressHomeHolder_ViewBinding implements Unbinder {
  private ExpressHomeHolder target;

  private View viewHomeLocate;

  public ExpressHomeHolder_ViewBinding(final ExpressHomeHolder target, View source) {
    this.target = target;

    View view;
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
    target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
    // Kept so unbind can still detach the click listener after the holder's own field has been
    // nulled.
    viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    ExpressHomeHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeTab = null;
    target.ivHomeLocate = null;
    target.tlHomeTab = null;

    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
  }
}
