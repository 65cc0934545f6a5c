/*
 * Connects LaunchAdActivity's ad image and countdown label from the layout and routes clicks on
 * both to onViewClicked, which tells them apart by view id. Both views are kept in adView and
 * countView so that unbind can remove the listeners set here; unbind may run only once.
 */
package com.zenmevex.passenger.module.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class LaunchAdActivity_ViewBinding implements Unbinder {
    private LaunchAdActivity target;

    private View adView;
    private View countView;

    public LaunchAdActivity_ViewBinding(final LaunchAdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing; the message names both the field and the click method
        // that need it.
        view = Utils.findRequiredView(source, R.id.iv_launch_ad, "field 'mIvLaunchAd' and method 'onViewClicked'");
        target.mIvLaunchAd = Utils.castView(view, R.id.iv_launch_ad, "field 'mIvLaunchAd'",
                ImageView.class);
        adView = view;
        // Clicks reach onViewClicked through doClick of ButterKnife's debouncing listener, which
        // filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_launch_count, "field 'mTvLaunchCount' and method 'onViewClicked'");
        target.mTvLaunchCount = Utils.castView(view, R.id.tv_launch_count, "field 'mTvLaunchCount'",
                TextView.class);
        countView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LaunchAdActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLaunchAd = null;
        target.mTvLaunchCount = null;

        // Removing the listeners drops their references to the activity.
        adView.setOnClickListener(null);
        adView = null;

        countView.setOnClickListener(null);
        countView = null;
    }
}
