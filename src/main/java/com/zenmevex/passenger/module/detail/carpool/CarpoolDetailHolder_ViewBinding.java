/*
 * Binds the carpool detail views by id onto a CarpoolDetailHolder and sends taps on the locate
 * icon, the four action buttons and the driver call icon to the holder's onEvent. The constructor
 * must run with the inflated layout as source before the holder reads its fields. Each clickable
 * view is also kept here so that unbind can later detach its listener. unbind nulls every holder
 * field and listener once, and a second call throws, so it pairs one-to-one with construction.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

/**
 * Holds the bound holder until unbind. The six View fields keep the clickable views so their
 * listeners can be cleared without a second lookup.
 */
public class CarpoolDetailHolder_ViewBinding implements Unbinder {
    private CarpoolDetailHolder target;
    private View viewIvDetailLocate;
    private View viewTvDetailBtn0;
    private View viewTvDetailBtn1;
    private View viewTvDetailBtn2;
    private View viewTvDetailBtn3;
    private View viewIvDriverInfoCall;

    /**
     * Every lookup is required. If the layout lacks an id, ButterKnife's Utils fails with a
     * message built from the quoted field or method description, so the layout and the holder's
     * fields must stay in step.
     */
    public CarpoolDetailHolder_ViewBinding(final CarpoolDetailHolder target, View source) {
        this.target = target;

        target.mTvDetailTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip_title, "field 'mTvDetailTipTitle'", TextView.class);
        target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
        target.mTvCarpoolDriverDetails = Utils.findRequiredViewAsType(source, R.id.tv_carpool_driver_details, "field 'mTvCarpoolDriverDetails'", TextView.class);
        // One lookup serves both the mIvDetailLocate field and its click handler, and castView
        // then checks that the same view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
        target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
        viewIvDetailLocate = view;
        // DebouncingOnClickListener drops a rapid repeat tap, so onEvent gets one call per burst.
        // The tapped view is passed through so that onEvent can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        target.mRlDefaultDriver = Utils.findRequiredViewAsType(source, R.id.rl_default_driver, "field 'mRlDefaultDriver'", RelativeLayout.class);
        target.mLlDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_driver_info, "field 'mLlDriverInfo'", LinearLayout.class);
        target.mLlCarpoolTitle = Utils.findRequiredViewAsType(source, R.id.ll_carpool_title, "field 'mLlCarpoolTitle'", LinearLayout.class);
        target.mTvFindPas = Utils.findRequiredViewAsType(source, R.id.tv_find_passenger, "field 'mTvFindPas'", TextView.class);
        target.mRvAllPassenger = Utils.findRequiredViewAsType(source, R.id.rv_all_passenger, "field 'mRvAllPassenger'", RecyclerView.class);
        target.mLlDetailBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom_tip, "field 'mLlDetailBottomTip'", LinearLayout.class);
        target.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
        // The four buttons are bound here only for clicks. Their typed references are set later
        // through mOnGoingBtns.
        view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
        viewTvDetailBtn0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
        viewTvDetailBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
        viewTvDetailBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
        viewTvDetailBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
        viewIvDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });

        // Looks up the same four button ids a second time, now cast to TextView. It collects them
        // in order btn0 to btn3 into mOnGoingBtns with null entries filtered out, so the holder
        // can address them by index.
        target.mOnGoingBtns = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
    }

    /**
     * Clears in two passes. First the holder's fields are nulled so it stops holding views, then
     * each kept view's listener is removed so the views stop referencing the holder.
     */
    @Override
    public void unbind() {
        CarpoolDetailHolder target = this.target;
        // Guards against a second unbind. Because target is cleared before anything else, the
        // guard also holds if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDetailTipTitle = null;
        target.mTvDetailTip = null;
        target.mTvCarpoolDriverDetails = null;
        target.mIvDetailLocate = null;
        target.mRlDefaultDriver = null;
        target.mLlDriverInfo = null;
        target.mLlCarpoolTitle = null;
        target.mTvFindPas = null;
        target.mRvAllPassenger = null;
        target.mLlDetailBottomTip = null;
        target.mTvBottomTip = null;
        target.mOnGoingBtns = null;

        // A null listener breaks the view's path back to target, and the kept field is nulled
        // afterwards so this binding holds no views either.
        viewIvDetailLocate.setOnClickListener(null);
        viewIvDetailLocate = null;
        viewTvDetailBtn0.setOnClickListener(null);
        viewTvDetailBtn0 = null;
        viewTvDetailBtn1.setOnClickListener(null);
        viewTvDetailBtn1 = null;
        viewTvDetailBtn2.setOnClickListener(null);
        viewTvDetailBtn2 = null;
        viewTvDetailBtn3.setOnClickListener(null);
        viewTvDetailBtn3 = null;
        viewIvDriverInfoCall.setOnClickListener(null);
        viewIvDriverInfoCall = null;
    }
}
