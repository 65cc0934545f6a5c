/*
 * Connects the views in a CostDetailFragment's layout to its fields and routes clicks on the
 * pricing link to onClick; unbind reverses this. Each lookup requires the view to exist with the
 * expected type. The click listener filters rapid repeat clicks.
 */
package com.zenmevex.passenger.module.costdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class CostDetailFragment_ViewBinding implements Unbinder {
  private CostDetailFragment target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields are cleared.
   */
  private View gotoPriceView;

  public CostDetailFragment_ViewBinding(final CostDetailFragment target, View source) {
    this.target = target;

    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'tvCostTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_goto_price, "field 'tvGotoPrice' and method 'onClick'");
    target.tvGotoPrice = Utils.castView(view, R.id.tv_goto_price, "field 'tvGotoPrice'", TextView.class);
    gotoPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target first lets the method null the field and still clear the fragment's views. A
    // second unbind call throws IllegalStateException.
    CostDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvCostTitle = null;
    target.tvMoney = null;
    target.tvType = null;
    target.recyclerView = null;
    target.tvEstimate = null;
    target.tvGotoPrice = null;

    gotoPriceView.setOnClickListener(null);
    gotoPriceView = null;
  }
}
