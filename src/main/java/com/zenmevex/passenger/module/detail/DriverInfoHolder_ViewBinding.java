/*
 * Performs the ButterKnife binding for DriverInfoHolder. The constructor finds each required view
 * in the source view, assigns it to the holder's field, and routes clicks on the detail area to
 * the holder's onClick. Unbind reverses all of this. Every lookup is required, so a layout lacking
 * any of these ids fails while the binding is being built rather than at first use.
 */
package com.zenmevex.passenger.module.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class DriverInfoHolder_ViewBinding implements Unbinder {
  private DriverInfoHolder target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View driverDetailView;

  public DriverInfoHolder_ViewBinding(final DriverInfoHolder target, View source) {
    this.target = target;

    View view;
    target.mIvOngoingDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_ongoing_driver_img, "field 'mIvOngoingDriverImg'", ImageView.class);
    target.mTvDriverInfoName = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_name, "field 'mTvDriverInfoName'", TextView.class);
    target.mTvDriverInfoScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_score, "field 'mTvDriverInfoScore'", TextView.class);
    target.mTvDriverInfoOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_order_count, "field 'mTvDriverInfoOrderCount'", TextView.class);
    target.mTvDriverInfoCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_car_info, "field 'mTvDriverInfoCarInfo'", TextView.class);
    target.mIvDriverInfoCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_detail, "method 'onClick'");
    driverDetailView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread resets it, so a quick
    // double tap does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverInfoHolder target = this.target;
    // Unbinding a second time throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOngoingDriverImg = null;
    target.mTvDriverInfoName = null;
    target.mTvDriverInfoScore = null;
    target.mTvDriverInfoOrderCount = null;
    target.mTvDriverInfoCarInfo = null;
    target.mIvDriverInfoCall = null;

    driverDetailView.setOnClickListener(null);
    driverDetailView = null;
  }
}
