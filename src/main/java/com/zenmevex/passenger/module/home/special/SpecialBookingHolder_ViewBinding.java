/*
 * Connects SpecialBookingHolder to its layout. The constructor finds four required views under
 * source, casts them into the holder's fields and routes taps on three of them to onClickHome.
 * unbind reverses this once by nulling the fields and removing the listeners; a second call throws
 * IllegalStateException.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SpecialBookingHolder_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a later call sees that.
   */
  private SpecialBookingHolder target;

  /**
   * These references let unbind remove listeners after the holder's fields have already been
   * nulled.
   */
  private View homeTimeView;
  private View originView;
  private View destView;

  public SpecialBookingHolder_ViewBinding(SpecialBookingHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_home_time, "field 'mLlHomeTime' and method 'onClickHome'");
      target.mLlHomeTime = Utils.castView(view, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
    homeTimeView = view;
      // DebouncingOnClickListener suppresses rapid repeat taps, so a fast double tap reaches
      // onClickHome once.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClickHome(v);
      }
    });
      // The time label is bound without a click listener.
      target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
      target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    originView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClickHome(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
      target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    destView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClickHome(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialBookingHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mLlHomeTime = null;
      target.mTvTaxiHomeTime = null;
      target.mTvTaxiHomeOriginAddress = null;
      target.mTvTaxiHomeDestAddress = null;

    homeTimeView.setOnClickListener(null);
      homeTimeView = null;
      originView.setOnClickListener(null);
      originView = null;
      destView.setOnClickListener(null);
      destView = null;
  }
}
