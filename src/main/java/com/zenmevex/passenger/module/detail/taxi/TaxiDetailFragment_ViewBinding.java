/*
 * Connects TaxiDetailFragment to its header views. It stores the title text view in mTvHeadTitle
 * and the left header image in mImgHeadLeft, and sends that image's clicks to the fragment's
 * onClick through a debouncing listener. unbind clears both fields and the listener, and it may
 * run only once.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class TaxiDetailFragment_ViewBinding implements Unbinder {
    private TaxiDetailFragment target;

    private View viewImgHeadLeft;

    public TaxiDetailFragment_ViewBinding(final TaxiDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
        target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
        // Kept only so that unbind can remove the click listener again.
        viewImgHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final TaxiDetailFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws here instead of
        // clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeadTitle = null;
        target.mImgHeadLeft = null;

        viewImgHeadLeft.setOnClickListener(null);
        viewImgHeadLeft = null;
    }
}
