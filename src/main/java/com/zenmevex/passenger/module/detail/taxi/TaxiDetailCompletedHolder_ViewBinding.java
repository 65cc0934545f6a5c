/*
 * Connects TaxiDetailCompletedHolder to its layout. It fills the money, details-link and
 * rating-bar fields and routes clicks from five views to the holder's single onClick, which tells
 * them apart by view id. unbind clears those fields and listeners and can run only once.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class TaxiDetailCompletedHolder_ViewBinding implements Unbinder {
    private TaxiDetailCompletedHolder target;

    private View viewDetailsView;
    private View needHelpView;
    private View starsView;
    private View shareView;
    private View driverCallView;

    public TaxiDetailCompletedHolder_ViewBinding(final TaxiDetailCompletedHolder target, View source) {
        this.target = target;

        View view;
        target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
        // The details link is both a field and a click target, so one lookup serves both the cast
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails' and method 'onClick'");
        target.mTvCompletedViewDetails = Utils.castView(view, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails'", TextView.class);
        viewDetailsView = view;
        // Each view gets its own DebouncingOnClickListener, but ButterKnife's debounce flag is
        // static. One click therefore blocks clicks on all bound views until the next main-thread
        // post.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rating bar is a field only, so taps on it are not routed here; taps on the
        // surrounding ll_completed_stars container are.
        target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
        needHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
        starsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The call button belongs to the driver-card subtree but is looked up from the holder's
        // root, so it must be a descendant of that root.
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        driverCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaxiDetailCompletedHolder target = this.target;
        // Clearing target before the field resets makes a second unbind throw instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCompletedMoney = null;
        target.mTvCompletedViewDetails = null;
        target.mRbCompletedStars = null;

        // Listeners are detached so the views stop referencing the holder through them.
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
