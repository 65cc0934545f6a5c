/*
 * Binds RouteFragment's headView, xRecyclerView and llEmpty from an inflated view, and clears them
 * again in unbind. The constructor fails if any of the three ids is missing or has a different
 * type. unbind may run only once.
 */
package com.zenmevex.passenger.module.route;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  public RouteFragment_ViewBinding(RouteFragment target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RouteFragment target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields, so
    // that check holds for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.xRecyclerView = null;
    target.llEmpty = null;
  }
}
