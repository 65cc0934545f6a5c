/*
 * Performs the view binding for GoodsHomeHolder that ButterKnife looks up for that class when the
 * holder's constructor calls bind. The constructor resolves each id under the source view, stores
 * it in the holder's field, and gives the origin row, destination row and locate icon a debouncing
 * listener that forwards to the holder's onClick. unbind reverses this by nulling the fields and
 * removing the three listeners, and can run only once.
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

public class GoodsHomeHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GoodsHomeHolder target;

  /**
   * The clickable views are kept separately so their listeners can be removed in unbind after the
   * holder's fields are nulled.
   */
  private View viewHomeLocate;

  private View viewGoodsOrigin;

  private View viewGoodsDest;

  public GoodsHomeHolder_ViewBinding(final GoodsHomeHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description string naming the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvHomeLocate' and method 'onClick'");
    target.mIvHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvHomeLocate'", ImageView.class);
    viewHomeLocate = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row has no click binding, so it is looked up and cast in one step.
    target.mLlGoodsHomeAddress = Utils.findRequiredViewAsType(source, R.id.ll_goods_home_address, "field 'mLlGoodsHomeAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_origin, "field 'mLlGoodsOrigin' and method 'onClick'");
    target.mLlGoodsOrigin = Utils.castView(view, R.id.ll_goods_origin, "field 'mLlGoodsOrigin'", LinearLayout.class);
    viewGoodsOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_address, "field 'mTvGoodsOriginAddress'", TextView.class);
    target.mTvGoodsOriginName = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_name, "field 'mTvGoodsOriginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_dest, "field 'mLlGoodsDest' and method 'onClick'");
    target.mLlGoodsDest = Utils.castView(view, R.id.ll_goods_dest, "field 'mLlGoodsDest'", LinearLayout.class);
    viewGoodsDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_dest_address, "field 'mTvGoodsDestAddress'", TextView.class);
    target.mTvGoodsDestName = Utils.findRequiredViewAsType(source, R.id.tv_goods_dest_name, "field 'mTvGoodsDestName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsHomeHolder target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHomeLocate = null;
    target.mLlGoodsHomeAddress = null;
    target.mLlGoodsOrigin = null;
    target.mTvGoodsOriginAddress = null;
    target.mTvGoodsOriginName = null;
    target.mLlGoodsDest = null;
    target.mTvGoodsDestAddress = null;
    target.mTvGoodsDestName = null;

    // Removing the listeners drops the anonymous classes' reference to the holder.
    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
    viewGoodsOrigin.setOnClickListener(null);
    viewGoodsOrigin = null;
    viewGoodsDest.setOnClickListener(null);
    viewGoodsDest = null;
  }
}
