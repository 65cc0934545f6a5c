/*
 * Binds FlightNoActivity's input field, clear icon and flight list by id, wiring only the clear
 * icon to onViewClicked through a debouncing listener. unbind nulls the three fields, detaches
 * that listener and throws if called twice. The other listeners are set by the activity itself and
 * are not touched here.
 */
package com.zenmevex.passenger.module.flightno;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class FlightNoActivity_ViewBinding implements Unbinder {
  private FlightNoActivity target;

  private View clearView;

  public FlightNoActivity_ViewBinding(final FlightNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, since no listener needs the raw view.
    target.mEtInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'mEtInputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvFlightNumber = Utils.findRequiredViewAsType(source, R.id.rv_flight_number, "field 'mRvFlightNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlightNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputNumber = null;
    target.mImgClear = null;
    target.mRvFlightNumber = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
