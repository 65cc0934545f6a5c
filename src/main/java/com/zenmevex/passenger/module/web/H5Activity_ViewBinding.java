/*
 * Attaches and detaches H5Activity's header view. The constructor finds the required head_view in
 * the given root as a HeadView and assigns it. unbind clears both the field and the target, and
 * throws IllegalStateException if it is called a second time.
 */
package com.zenmevex.passenger.module.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
  }
}
