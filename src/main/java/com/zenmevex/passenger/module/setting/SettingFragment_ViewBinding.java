/*
 * Wires SettingFragment's layout by looking up each bound view by id and assigning the three view
 * fields. Clicks on seven rows are routed to the fragment's onClick through debouncing listeners.
 * The clickable views are kept so unbind can detach their listeners and drop every reference;
 * unbind may run only once.
 */
package com.zenmevex.passenger.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View logoutView;

  private View deleteAccountView;

  private View addressView;

  private View updateView;

  private View rulesView;

  private View aboutView;

  private View privacyView;

  /**
   * Each findRequiredView throws if the id is missing from source, so the layout must contain all
   * seven clickable views and sw_push.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, while the per-row fields keep each view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it already handled, so a
    // quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sw_push gets no click listener here; its change listener is set in onActivityCreated.
    target.sw_push = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'sw_push'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_del_account, "field 'tv_del_account' and method 'onClick'");
    target.tv_del_account = Utils.castView(view, R.id.tv_del_account, "field 'tv_del_account'", TextView.class);
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only for clicks have no field in the fragment, so these references are the only
    // way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Resolved from this app's R to match the case label in the fragment's onClick switch.
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops every link this binding holds between the fragment
    // and its views.
    target.llLogout = null;
    target.sw_push = null;
    target.tv_del_account = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
