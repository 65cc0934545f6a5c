/*
 * Connects WheelTimeDialog's six package-visible view fields to views found by id inside the
 * inflated layout, and clears them again. ButterKnife.bind in WheelTimeDialog.build uses this
 * class for the dialog. unbind must be called at most once.
 */
package com.zenmevex.passenger.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cncoderx.wheelview.Wheel3DView;
import com.zenmevex.passenger.R;

public class WheelTimeDialog_ViewBinding implements Unbinder {
  private WheelTimeDialog target;

  public WheelTimeDialog_ViewBinding(WheelTimeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested type, so the layout must contain all six.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mWheelViewDay = Utils.findRequiredViewAsType(source, R.id.wheel_view_day, "field 'mWheelViewDay'", Wheel3DView.class);
    target.mWheelViewHour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'mWheelViewHour'", Wheel3DView.class);
    target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheel_view_minute, "field 'mWheelViewMinute'", Wheel3DView.class);
  }

  @Override
  public void unbind() {
    WheelTimeDialog target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvType = null;
    target.mTvConfirm = null;
    target.mWheelViewDay = null;
    target.mWheelViewHour = null;
    target.mWheelViewMinute = null;
  }
}
