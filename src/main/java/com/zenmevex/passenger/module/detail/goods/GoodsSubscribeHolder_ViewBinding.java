/*
 * Connects a GoodsSubscribeHolder to its layout. The constructor finds the locate icon, title and
 * content views under source and stores them in the holder. It also sends clicks on the locate
 * icon, back-home and contact views to the holder's onClick. unbind clears the fields and
 * listeners once; a second call throws.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class GoodsSubscribeHolder_ViewBinding implements Unbinder {
    private GoodsSubscribeHolder holder;
    private View locateView;
    private View homeView;
    /**
     * The back-home and contact views have no holder field, so these references are the only way
     * unbind can reach them to remove their listeners.
     */
    private View contractView;

    public GoodsSubscribeHolder_ViewBinding(final GoodsSubscribeHolder holder, View source) {
        this.holder = holder;
        View view;
        // Looked up once as a View because it is both the mIvConfirmLocate field and a click
        // target; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method " +
                "'onClick'");
        holder.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'",
                ImageView.class);
        locateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'mTvTitle'",
                TextView.class);
        holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field " +
                "'mTvContent'", TextView.class);
        // Required even though no field holds it, so a layout without this id fails at
        // construction.
        view = Utils.findRequiredView(source, R.id.lb_back_home, "method 'onClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_contract, "method 'onClick'");
        contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // holder is nulled first, so any later unbind throws instead of touching cleared
        // references.
        GoodsSubscribeHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mIvConfirmLocate = null;
        holder.mTvTitle = null;
        holder.mTvContent = null;
        locateView.setOnClickListener(null);
        locateView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        contractView.setOnClickListener(null);
        contractView = null;
    }
}
