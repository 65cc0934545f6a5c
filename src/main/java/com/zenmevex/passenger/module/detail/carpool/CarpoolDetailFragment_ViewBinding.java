/*
 * ButterKnife view binding for CarpoolDetailFragment. The constructor looks up four views by id,
 * stores them in the screen's fields, and routes clicks on both title views into its onClick.
 * unbind reverses this and may run only once.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class CarpoolDetailFragment_ViewBinding implements Unbinder {
  private CarpoolDetailFragment target;

  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * findRequiredView throws if an id is missing from the source layout, and the quoted description
   * names the field in that error.
   */
  public CarpoolDetailFragment_ViewBinding(final CarpoolDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAppointmentSuccess = Utils.findRequiredViewAsType(source, R.id.tv_appointment_success, "field 'mTvAppointmentSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    CarpoolDetailFragment target = this.target;
    // A second unbind fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTvHeadTitle = null;
    target.mTitleRight = null;
    target.mTvAppointmentSuccess = null;

    // Removing the listeners stops the views from keeping the screen reachable after unbind.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
