/*
 * Binds the completed-card views to GoodsCompletedHolder. It stores the money text, the
 * view-details text and the rating bar into the holder's fields. Five clickable views forward
 * their clicks to the holder's onClick through debouncing listeners: view details, help, the star
 * row, share and driver call. All five are kept here so that unbind can detach their listeners.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class GoodsCompletedHolder_ViewBinding implements Unbinder {
    private GoodsCompletedHolder target;

    private View viewViewDetails;
    private View viewNeedHelp;
    private View viewStars;
    private View viewShare;
    private View viewDriverCall;

    public GoodsCompletedHolder_ViewBinding(final GoodsCompletedHolder target, View source) {
        this.target = target;

        target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
        // The view-details view is both a field and a click source, so it is found once as a View
        // and then cast.
        viewViewDetails = Utils.findRequiredView(source, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails' and method 'onClick'");
        target.mTvCompletedViewDetails = Utils.castView(viewViewDetails, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails'", TextView.class);
        viewViewDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
        // This view is bound only for its click, as the "method 'onClick'" description shows, so
        // no holder field receives it.
        viewNeedHelp = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
        viewNeedHelp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewStars = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
        viewStars.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewShare = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findViewById searches all descendants, so the call icon inside the driver-info subview
        // is found from the card root.
        viewDriverCall = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        viewDriverCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        GoodsCompletedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCompletedMoney = null;
        target.mTvCompletedViewDetails = null;
        target.mRbCompletedStars = null;

        // Removing each listener drops the anonymous instance that holds the holder.
        viewViewDetails.setOnClickListener(null);
        viewViewDetails = null;
        viewNeedHelp.setOnClickListener(null);
        viewNeedHelp = null;
        viewStars.setOnClickListener(null);
        viewStars = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDriverCall.setOnClickListener(null);
        viewDriverCall = null;
    }
}
