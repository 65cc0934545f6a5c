/*
 * Binds the views of a goods message form to fields of a GoodsWriteMsgHolder and routes clicks on
 * nine of them to the holder's single onClick(View). The constructor looks up each required view
 * under source and stores it in the target. For each clickable view it also keeps a private
 * reference and installs a DebouncingOnClickListener. unbind may run at most once after the
 * constructor: it nulls every target field, removes the listeners through the kept references and
 * drops those references.
 */
package com.zenmevex.passenger.module.home.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class GoodsWriteMsgHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means unbind has already run.
   */
  private GoodsWriteMsgHolder target;

  /**
   * These kept views exist so unbind can still reach and clear their listeners after the matching
   * target fields have been nulled.
   */
  private View locateView;

  private View originView;

  private View selectTimeView;

  private View destView;

  private View writeMsgView;

  private View photoView;

  private View priceAgreeView;

  private View goodsAgreeView;

  private View confirmCallView;

  /**
   * source is the root searched for every id. If an id is missing, or its view is not of the
   * requested type, ButterKnife's Utils throws IllegalStateException with the quoted field
   * description in its message, so the layout must contain all of these ids.
   */
  public GoodsWriteMsgHolder_ViewBinding(final GoodsWriteMsgHolder target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first, so one reference serves the typed field,
    // the kept field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_write_msg_locate, "field 'mIvLocation' and method 'onClick'");
    target.mIvLocation = Utils.castView(view, R.id.iv_write_msg_locate, "field 'mIvLocation'", ImageView.class);
    locateView = view;
    // The debouncing listener drops a click that comes too soon after the previous one. Every
    // listener here calls the same target.onClick, which has to tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_write_msg_origin, "field 'mLlGoodsOrigin' and method 'onClick'");
    target.mLlGoodsOrigin = Utils.castView(view, R.id.ll_goods_write_msg_origin, "field 'mLlGoodsOrigin'", LinearLayout.class);
    originView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only displayed are found and cast in one call and get no listener.
    target.mTvGoodsOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_origin_address, "field 'mTvGoodsOriginAddress'", TextView.class);
    target.mTvGoodsOriginName = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_origin_name, "field 'mTvGoodsOriginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_write_msg_dest, "field 'mLlGoodsDest' and method 'onClick'");
    target.mLlGoodsDest = Utils.castView(view, R.id.ll_goods_write_msg_dest, "field 'mLlGoodsDest'", LinearLayout.class);
    destView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_dest_address, "field 'mTvGoodsDestAddress'", TextView.class);
    target.mTvGoodsDestName = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_dest_name, "field 'mTvGoodsDestName'", TextView.class);
    // mViewMsgLine stays a plain View, so no cast is made.
    target.mViewMsgLine = Utils.findRequiredView(source, R.id.write_msg_line, "field 'mViewMsgLine'");
    view = Utils.findRequiredView(source, R.id.ll_goods_write_msg, "field 'mLlGoodsWriteMsg' and method 'onClick'");
    target.mLlGoodsWriteMsg = Utils.castView(view, R.id.ll_goods_write_msg, "field 'mLlGoodsWriteMsg'", LinearLayout.class);
    writeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_msg, "field 'mTvGoodsMsg'", TextView.class);
    target.mLlGoodsOther = Utils.findRequiredViewAsType(source, R.id.ll_goods_other, "field 'mLlGoodsOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'mLlSelectTime' and method 'onClick'");
    target.mLlSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'mLlSelectTime'", LinearLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_photo, "field 'mLlGoodsPhoto' and method 'onClick'");
    target.mLlGoodsPhoto = Utils.castView(view, R.id.ll_goods_photo, "field 'mLlGoodsPhoto'", LinearLayout.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mLlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // The agreement image and the agreement text both get listeners, so onClick can receive either
    // id.
    view = Utils.findRequiredView(source, R.id.iv_goods_agree, "field 'mIvPriceAgree' and method 'onClick'");
    target.mIvPriceAgree = Utils.castView(view, R.id.iv_goods_agree, "field 'mIvPriceAgree'", ImageView.class);
    priceAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_agree, "field 'mTvGoodsAgree' and method 'onClick'");
    target.mTvGoodsAgree = Utils.castView(view, R.id.tv_goods_agree, "field 'mTvGoodsAgree'", TextView.class);
    goodsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_confirm_call, "field 'mTvConfirmCall' and method 'onClick'");
    target.mTvConfirmCall = Utils.castView(view, R.id.tv_goods_confirm_call, "field 'mTvConfirmCall'", TextView.class);
    confirmCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Coupon price is bound last and only displayed.
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the rest of unbind can still reach
    // the holder.
    GoodsWriteMsgHolder target = this.target;
    // Calling unbind(); unbind(); fails on the second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLocation = null;
    target.mLlGoodsOrigin = null;
    target.mTvGoodsOriginAddress = null;
    target.mTvGoodsOriginName = null;
    target.mLlGoodsDest = null;
    target.mTvGoodsDestAddress = null;
    target.mTvGoodsDestName = null;
    target.mViewMsgLine = null;
    target.mLlGoodsWriteMsg = null;
    target.mTvGoodsMsg = null;
    target.mLlGoodsOther = null;
    target.mLlSelectTime = null;
    target.mTvMsgTime = null;
    target.mLlGoodsPhoto = null;
    target.mTvPhoto = null;
    target.mIvPhoto = null;
    target.mLlGoodsPrice = null;
    target.mTvGoodsPrice = null;
    target.mIvPriceAgree = null;
    target.mTvGoodsAgree = null;
    target.mTvConfirmCall = null;
    target.mTvCouponPrice = null;

    // Removing the listeners means the views no longer hold the anonymous classes, each of which
    // captures target.
    locateView.setOnClickListener(null);
    locateView = null;
    originView.setOnClickListener(null);
    originView = null;
    destView.setOnClickListener(null);
    destView = null;
    writeMsgView.setOnClickListener(null);
    writeMsgView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    priceAgreeView.setOnClickListener(null);
    priceAgreeView = null;
    goodsAgreeView.setOnClickListener(null);
    goodsAgreeView = null;
    confirmCallView.setOnClickListener(null);
    confirmCallView = null;
  }
}
