/*
 * Binds the goods-address layout's views into the fragment's fields and sends clicks on six of
 * them to the fragment's single onClick, using ButterKnife helpers. The constructor does every
 * lookup against the given root view. It also keeps each clickable view in a private field so
 * unbind can later detach its listener. unbind clears both the fragment's fields and those
 * listeners, and can succeed only once per binding.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.MyEditText;

public class GoodsAddressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private GoodsAddressFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the fragment's own
   * fields are nulled separately.
   */
  private View llAddressView;

  private View tvGoodsAreaView;

  private View tvGoodsAddressView;

  private View rlGoodsAddressBookView;

  private View tvGoodsAddressConfirmView;

  private View tvClearHistoryView;

  public GoodsAddressFragment_ViewBinding(final GoodsAddressFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the layout, so the layout must contain
    // every id used here; the quoted text names the field in that error.
    target.mLlErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'mLlErrorTip'", LinearLayout.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    View view;
    // The view is fetched once and then cast, so one lookup serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_goods_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.ll_goods_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener drops further clicks that arrive while one is still being handled,
    // so rapid taps reach onClick once; onClick gets the clicked view and must tell the six views
    // apart by itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvGoodsAddressFlag = Utils.findRequiredViewAsType(source, R.id.iv_goods_address_flag, "field 'mIvGoodsAddressFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_area, "field 'mTvGoodsArea' and method 'onClick'");
    target.mTvGoodsArea = Utils.castView(view, R.id.tv_goods_area, "field 'mTvGoodsArea'", TextView.class);
    tvGoodsAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_address, "field 'mTvGoodsAddress' and method 'onClick'");
    target.mTvGoodsAddress = Utils.castView(view, R.id.tv_goods_address, "field 'mTvGoodsAddress'", TextView.class);
    tvGoodsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", MyEditText.class);
    target.mEtGoodsMobile = Utils.findRequiredViewAsType(source, R.id.et_goods_mobile, "field 'mEtGoodsMobile'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_address_book, "field 'mRlGoodsAddressBook' and method 'onClick'");
    target.mRlGoodsAddressBook = Utils.castView(view, R.id.rl_goods_address_book, "field 'mRlGoodsAddressBook'", RelativeLayout.class);
    rlGoodsAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_address_confirm, "field 'mTvGoodsAddressConfirm' and method 'onClick'");
    target.mTvGoodsAddressConfirm = Utils.castView(view, R.id.tv_goods_address_confirm, "field 'mTvGoodsAddressConfirm'", TextView.class);
    tvGoodsAddressConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Not clickable, so it gets no stored view reference and no listener to remove later.
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClearHistory' and method 'onClick'");
    target.mTvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'mTvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsAddressFragment target = this.target;
    // A second call throws instead of passing silently, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that the check above catches any later call.
    this.target = null;

    target.mLlErrorTip = null;
    target.mTvErrorTip = null;
    target.mLlAddress = null;
    target.mIvGoodsAddressFlag = null;
    target.mTvGoodsArea = null;
    target.mTvGoodsAddress = null;
    target.mEtGoodsName = null;
    target.mEtGoodsMobile = null;
    target.mRlGoodsAddressBook = null;
    target.mTvGoodsAddressConfirm = null;
    target.mRvHistory = null;
    target.mTvClearHistory = null;

    // Each listener captures the fragment through target, so removing it stops the view from
    // keeping the fragment reachable.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvGoodsAreaView.setOnClickListener(null);
    tvGoodsAreaView = null;
    tvGoodsAddressView.setOnClickListener(null);
    tvGoodsAddressView = null;
    rlGoodsAddressBookView.setOnClickListener(null);
    rlGoodsAddressBookView = null;
    tvGoodsAddressConfirmView.setOnClickListener(null);
    tvGoodsAddressConfirmView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
  }
}
