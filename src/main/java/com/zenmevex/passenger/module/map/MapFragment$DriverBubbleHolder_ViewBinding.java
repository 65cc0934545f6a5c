/*
 * Binds three views of the driver bubble layout onto a DriverBubbleHolder and later clears them.
 * Building the object performs the binding, and unbind undoes it once.
 */
package com.zenmevex.passenger.module.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class MapFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
  private MapFragment.DriverBubbleHolder target;

  /**
   * Each lookup searches source by id and throws, naming the field, if the view is absent or of
   * another type, so a layout lacking any of the three ids cannot be bound.
   */
  public MapFragment$DriverBubbleHolder_ViewBinding(final MapFragment.DriverBubbleHolder target,
      View source) {
    this.target = target;

    target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
    target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
    target.mLlBubbleMoney = Utils.findRequiredViewAsType(source, R.id.ll_bubble_money, "field 'mLlBubbleMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapFragment.DriverBubbleHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBubbleMoney = null;
    target.mTvBubbleInfo = null;
    target.mLlBubbleMoney = null;
  }
}
