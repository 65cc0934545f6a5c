/*
 * View binding for WalletFragment: the constructor looks up each view in the inflated layout,
 * stores typed references in the fragment's fields and attaches debounced click listeners that
 * forward to onClick. It keeps every clickable view so unbind can later remove the listeners and
 * null the fragment's fields.
 */
package com.zenmevex.passenger.module.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View llInvoiceView;
  private View llExchangeView;
  private View rechargeView;
  private View detailsView;
  private View couponView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout or the view has a different
    // type, with the quoted field name in the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // One local is reused for every clickable lookup; each view is also stored in its own field
    // before the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onClick'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onClick'");
    target.llExchange = Utils.castView(view, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    llExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Recharge, details and coupon have no fragment field, so only the listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding on to views of a destroyed layout.
    target.tvMoney = null;
    target.tvCouponCount = null;
    target.llInvoice = null;
    target.mHeadView = null;
    target.llExchange = null;

    // Each listener is removed so the views no longer reference the fragment through the anonymous
    // listener.
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llExchangeView.setOnClickListener(null);
    llExchangeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
