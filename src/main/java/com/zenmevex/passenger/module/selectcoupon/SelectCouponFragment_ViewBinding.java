/*
 * Looks up the recycler view in an inflated layout and stores it in the fragment; unbind clears
 * that field again.
 */
package com.zenmevex.passenger.module.selectcoupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SelectCouponFragment_ViewBinding implements Unbinder {
  private SelectCouponFragment target;

  public SelectCouponFragment_ViewBinding(SelectCouponFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCouponFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
