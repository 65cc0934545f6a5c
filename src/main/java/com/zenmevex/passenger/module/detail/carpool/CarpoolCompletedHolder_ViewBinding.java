/*
 * Binds CarpoolCompletedHolder to its layout. It stores the money text, the details text and the
 * rating bar in the holder's fields, and puts click listeners that forward to onClick on five
 * views. Four of those views are kept only as listener targets, not as fields. unbind clears the
 * three fields and detaches every listener, and may run only once.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class CarpoolCompletedHolder_ViewBinding implements Unbinder {
    private CarpoolCompletedHolder holder;
    private View needHelpView;
    private View shareView;
    private View viewDetailsView;
    private View starsView;
    private View driverCallView;

    public CarpoolCompletedHolder_ViewBinding(CarpoolCompletedHolder holder, View source) {
        this.holder = holder;
        holder.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
        View view;
        // The details view is both a bound field and a click target, so it is looked up once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails' and method 'onClick'");
        holder.mTvCompletedViewDetails = Utils.castView(view, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails'", TextView.class);
        viewDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        holder.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
        // These ids have no holder field; the reference is kept only so unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
        needHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
        starsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        // Share clicks reach onClick, but its switch has no case for tv_completed_share, so they
        // change nothing.
        view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        // The call icon belongs to the driver card but is looked up from the same root, so it may
        // sit anywhere inside source.
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        driverCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarpoolCompletedHolder holder = this.holder;
        // Throws on a second unbind, because the first one cleared the holder reference.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mTvCompletedMoney = null;
        holder.mTvCompletedViewDetails = null;
        holder.mRbCompletedStars = null;

        // Detaching the listeners stops the views from referencing the holder through the
        // anonymous classes.
        viewDetailsView.setOnClickListener(null);
        viewDetailsView = null;
        needHelpView.setOnClickListener(null);
        needHelpView = null;
        starsView.setOnClickListener(null);
        starsView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        driverCallView.setOnClickListener(null);
        driverCallView = null;
    }
}
