/*
 * Attaches and detaches ShareActivity's header view. The constructor finds the required head_view
 * in the given root as a HeadView and assigns it to mHeadView. unbind clears both the field and
 * the target, and throws IllegalStateException if it is called a second time.
 */
package com.zenmevex.passenger.module.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
  }
}
