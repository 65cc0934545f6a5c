/*
 * Connects the screen's four title views to their fields and routes clicks on the left and right
 * title buttons to its onClick, and unbind undoes all of it.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * Keeps the target and the two clickable views so that unbind can clear their listeners.
 */
public class GoodsDetailFragment_ViewBinding implements Unbinder {
    private GoodsDetailFragment target;

    private View titleLeftView;
    private View titleRightView;

    public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the given description if the view is missing or has the wrong
        // type, so a layout without these ids fails as soon as binding runs.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onClick'");
        target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        titleLeftView = view;
        // The debouncing listener turns rapid repeat clicks into one before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onClick'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvAppointMentSuccess = Utils.findRequiredViewAsType(source, R.id.tv_appointment_success, "field 'mTvAppointMentSuccess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailFragment target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first so that the guard above trips on any later call.
        this.target = null;

        target.mTitleLeft = null;
        target.mTvHeadTitle = null;
        target.mTitleRight = null;
        target.mTvAppointMentSuccess = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the target.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
