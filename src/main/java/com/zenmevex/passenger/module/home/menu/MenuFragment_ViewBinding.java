/*
 * Connects MenuFragment's view fields and its onClick handler to the views of its layout, and
 * undoes this on unbind. The constructor looks up each required view in source, casts it and
 * attaches a DebouncingOnClickListener that forwards to target.onClick. It keeps the clickable
 * views in fields so that unbind can detach their listeners. unbind works once; a second call
 * throws.
 */
package com.zenmevex.passenger.module.home.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.BannerView;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private MenuFragment target;

  /**
   * The seven click views are kept only so unbind can remove their listeners.
   */
  private View tripView;

  private View securityView;

  private View walletView;

  private View shareView;

  private View settingView;

  private View helpView;

  private View headView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or of
    // another type.
    target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", ImageView.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    // A clickable view is found once, cast to the field's type and reused for the listener, so
    // both the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_menu_trip, "field 'mTvMenuTrip' and method 'onClick'");
    target.mTvMenuTrip = Utils.castView(view, R.id.tv_menu_trip, "field 'mTvMenuTrip'", TextView.class);
    tripView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_security, "field 'mTvMenuSecurity' and method 'onClick'");
    target.mTvMenuSecurity = Utils.castView(view, R.id.tv_menu_security, "field 'mTvMenuSecurity'", TextView.class);
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_wallet, "field 'mTvMenuWallet' and method 'onClick'");
    target.mTvMenuWallet = Utils.castView(view, R.id.tv_menu_wallet, "field 'mTvMenuWallet'", TextView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_share, "field 'mTvMenuShare' and method 'onClick'");
    target.mTvMenuShare = Utils.castView(view, R.id.tv_menu_share, "field 'mTvMenuShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "field 'mTvMenuSetting' and method 'onClick'");
    target.mTvMenuSetting = Utils.castView(view, R.id.tv_menu_setting, "field 'mTvMenuSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_help, "field 'mTvMenuHelp' and method 'onClick'");
    target.mTvMenuHelp = Utils.castView(view, R.id.tv_menu_help, "field 'mTvMenuHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    // ll_menu_head has no field; only its listener is bound, and the view is kept in headView.
    view = Utils.findRequiredView(source, R.id.ll_menu_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbinding.
    target.mIvMenuHead = null;
    target.mTvMenuName = null;
    target.mTvMenuTrip = null;
    target.mTvMenuSecurity = null;
    target.mTvMenuWallet = null;
    target.mTvMenuShare = null;
    target.mTvMenuSetting = null;
    target.mTvMenuHelp = null;
    target.tvVersion = null;
    target.bvBanner = null;

    // Removing each listener stops these views from referring to the fragment.
    tripView.setOnClickListener(null);
    tripView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
