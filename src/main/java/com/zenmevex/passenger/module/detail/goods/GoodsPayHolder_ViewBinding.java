/*
 * Connects a GoodsPayHolder to its layout. The constructor looks up each required view under
 * source, writes it into the holder's fields, and hooks the locate and confirm buttons' clicks to
 * the holder's onClick. unbind clears those fields and the listeners. It may run only once; a second
 * call throws.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class GoodsPayHolder_ViewBinding implements Unbinder {
    private GoodsPayHolder holder;
    /**
     * The confirm button, kept so that unbind can remove its listener after the holder fields are
     * cleared.
     */
    private View confirmView;

    private View locateView;

    public GoodsPayHolder_ViewBinding(final GoodsPayHolder holder, View source) {
        this.holder = holder;
        // Each required lookup fails at construction, with the quoted description, if the id is
        // missing or the view has another type.
        View locate = Utils.findRequiredView(source, R.id.iv_goods_paying_locate, "field 'mIvLocation' and method " +
                "'onClick'");
        holder.mIvLocation = Utils.castView(locate, R.id.iv_goods_paying_locate, "field 'mIvLocation'",
                ImageView.class);
        locateView = locate;
        locate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        holder.mTvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_origin_address,
                "field 'mTvOriginAddress'", TextView.class);
        holder.mTvOriginName = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_origin_name, "field " +
                "'mTvOriginName'", TextView.class);
        holder.mTvDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_dest_address, "field " +
                "'mTvDestAddress'", TextView.class);
        holder.mTvDestName = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_dest_name, "field " +
                "'mTvDestName'", TextView.class);
        holder.mTvGoodsPayingMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_msg, "field " +
                "'mTvGoodsPayingMsg'", TextView.class);
        holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_time, "field 'mTvTime'",
                TextView.class);
        holder.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goods_paying_photo, "field 'mIvPhoto'",
                ImageView.class);
        holder.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_price, "field 'mTvPrice'",
                TextView.class);
        View view;
        // Found once as a View because it serves both the mTvConfirm field and the listener;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_goods_paying_confirm, "field 'mTvConfirm' and method " +
                "'onClick'");
        holder.mTvConfirm = Utils.castView(view, R.id.tv_goods_paying_confirm, "field 'mTvConfirm'",
                TextView.class);
        confirmView = view;
        // The listener is debounced, so a quick double tap on confirm calls onClick, and therefore
        // showPayDialog, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // holder is nulled before the fields are cleared, so any repeat call throws rather than
        // clearing twice.
        GoodsPayHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mIvLocation = null;
        holder.mTvOriginAddress = null;
        holder.mTvOriginName = null;
        holder.mTvDestAddress = null;
        holder.mTvDestName = null;
        holder.mTvGoodsPayingMsg = null;
        holder.mTvTime = null;
        holder.mIvPhoto = null;
        holder.mTvPrice = null;
        holder.mTvConfirm = null;
        // The listener captures the holder, so removing it stops the view from keeping the holder
        // reachable.
        confirmView.setOnClickListener(null);
        confirmView = null;
        locateView.setOnClickListener(null);
        locateView = null;
    }
}
