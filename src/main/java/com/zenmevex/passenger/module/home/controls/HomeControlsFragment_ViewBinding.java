/*
 * ButterKnife binding for HomeControlsFragment. The constructor finds each annotated view in
 * source by id, casts it and writes it into the fragment's field. The four clickable views get
 * debouncing listeners that forward to onClick. Those four views are also kept in fields so that
 * unbind can detach their listeners after nulling every bound field.
 */
package com.zenmevex.passenger.module.home.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.R;
import com.zenmevex.view.NoticeView;

public class HomeControlsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind then sees null and throws.
   */
  private HomeControlsFragment target;

  /**
   * The four click-target views are kept only so that unbind can remove their listeners.
   */
  private View headLeftView;

  private View headRightView;

  private View carTypesMoreView;

  private View homeOrderView;

  public HomeControlsFragment_ViewBinding(HomeControlsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into its field, then given its
    // listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from source, with the field description
    // in the message.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mIvHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'mIvHeadTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mIvHeadLeft'", ImageView.class);
    headLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the rest to the fragment's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head_right, "field 'mIvHeadRight' and method 'onClick'");
    target.mIvHeadRight = Utils.castView(view, R.id.img_head_right, "field 'mIvHeadRight'", ImageView.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMsgFlag = Utils.findRequiredViewAsType(source, R.id.msg_flag, "field 'mMsgFlag'", ImageView.class);
    target.mTlCarTypes = Utils.findRequiredViewAsType(source, R.id.tl_car_types, "field 'mTlCarTypes'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_types_more, "field 'mIvCarTypesMore' and method 'onClick'");
    target.mIvCarTypesMore = Utils.castView(view, R.id.iv_car_types_more, "field 'mIvCarTypesMore'", ImageView.class);
    carTypesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeNetworkErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_home_network_error_tip, "field 'mTvHomeNetworkErrorTip'", TextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", NoticeView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_notice, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_order, "field 'mTvHomeOrder' and method 'onClick'");
    target.mTvHomeOrder = Utils.castView(view, R.id.tv_home_order, "field 'mTvHomeOrder'", TextView.class);
    homeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeControlsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard trips on any later call.
    this.target = null;

    target.mTvHeadTitle = null;
    target.mIvHeadTitle = null;
    target.mIvHeadLeft = null;
    target.mIvHeadRight = null;
    target.mMsgFlag = null;
    target.mTlCarTypes = null;
    target.mIvCarTypesMore = null;
    target.mTvHomeNetworkErrorTip = null;
    target.mNoticeView = null;
    target.mCardView = null;
    target.mTvHomeOrder = null;

    // Listeners are removed so the views stop referencing the fragment through the captured
    // target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    carTypesMoreView.setOnClickListener(null);
    carTypesMoreView = null;
    homeOrderView.setOnClickListener(null);
    homeOrderView = null;
  }
}
