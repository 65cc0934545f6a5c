/*
 * Binds the reservation panel's views by id onto a CarpoolSubscribeHolder and sends taps on the
 * locate icon, the back-home button and the contact button to its onClick. unbind clears the
 * holder's three fields and detaches the three kept listeners. It must be called only once after
 * the constructor, and a second call throws.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * The View fields keep the clickable views so unbind can remove their listeners. Two of these
 * views have no holder field.
 */
public class CarpoolSubscribeHolder_ViewBinding implements Unbinder {
    private CarpoolSubscribeHolder target;
    private View viewIvConfirmLocate;
    private View viewLbBackHome;
    private View viewLbContract;

    public CarpoolSubscribeHolder_ViewBinding(final CarpoolSubscribeHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and castView fails if the view
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewIvConfirmLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field 'mTvContent'", TextView.class);
        // Bound for clicks only. A missing lb_back_home or lb_contract id fails at construction.
        view = Utils.findRequiredView(source, R.id.lb_back_home, "method 'onClick'");
        viewLbBackHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_contract, "method 'onClick'");
        viewLbContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before any other step, so a repeated call reaches the guard.
        CarpoolSubscribeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvConfirmLocate = null;
        target.mTvTitle = null;
        target.mTvContent = null;

        viewIvConfirmLocate.setOnClickListener(null);
        viewIvConfirmLocate = null;
        viewLbBackHome.setOnClickListener(null);
        viewLbBackHome = null;
        viewLbContract.setOnClickListener(null);
        viewLbContract = null;
    }
}
