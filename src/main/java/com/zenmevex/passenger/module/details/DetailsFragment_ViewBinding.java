/*
 * Looks up the fragment's recycler and empty layout in the given root view and assigns them to its
 * fields; unbind clears them again.
 */
package com.zenmevex.passenger.module.details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view found has a different type.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // unbind works once per binding; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mLlEmpty = null;
  }
}
