/*
 * Connects CarpoolHomeHolder to its layout: each bound field is filled by finding its id under the
 * source view and casting it. Six views route their clicks to onClickHome through debouncing
 * listeners. Every listener view is kept in a field so that unbind can detach it. unbind nulls the
 * holder's view fields and listener views and can run only once. The holder's click logic
 * therefore sees a click only after this constructor has wired it.
 */
package com.zenmevex.passenger.module.home.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.R;

public class CarpoolHomeHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private CarpoolHomeHolder target;
    private View originAreaView;
    private View originAddressView;
    private View destAreaView;
    private View destAddressView;
    /**
     * The locate and service views have no field in the holder; they are kept here only so that
     * unbind can remove their listeners.
     */
    private View locateView;
    private View serviceView;

    public CarpoolHomeHolder_ViewBinding(final CarpoolHomeHolder target, View source) {
        this.target = target;

        View view;
        // Fails with an exception carrying this description if the id is missing, so the layout
        // must contain every bound id.
        view = Utils.findRequiredView(source, R.id.tv_origin_area, "field 'mTvOriginArea' and method 'onClickHome'");
        target.mTvOriginArea = Utils.castView(view, R.id.tv_origin_area, "field 'mTvOriginArea'", TextView.class);
        originAreaView = view;
        // Repeated clicks in quick succession are dropped, so one tap cannot start the same picker
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_origin_address, "field 'mTvOriginAddress' and method 'onClickHome'");
        target.mTvOriginAddress = Utils.castView(view, R.id.tv_origin_address, "field 'mTvOriginAddress'", TextView.class);
        originAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dest_area, "field 'mTvDestArea' and method 'onClickHome'");
        target.mTvDestArea = Utils.castView(view, R.id.tv_dest_area, "field 'mTvDestArea'", TextView.class);
        destAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dest_address, "field 'mTvDestAddress' and method 'onClickHome'");
        target.mTvDestAddress = Utils.castView(view, R.id.tv_dest_address, "field 'mTvDestAddress'", TextView.class);
        destAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        // Finds the view and casts it to the requested type, failing if it is missing or of
        // another type.
        target.mTabAirportLine = Utils.findRequiredViewAsType(source, R.id.tab_airport_line, "field 'mTabAirportLine'", TabLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.clFlipper = Utils.findRequiredViewAsType(source, R.id.clFlipper, "field 'clFlipper'", ConstraintLayout.class);
        target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_locate, "method 'onClickHome'");
        locateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvService, "method 'onClickHome'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarpoolHomeHolder target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOriginArea = null;
        target.mTvOriginAddress = null;
        target.mTvDestArea = null;
        target.mTvDestAddress = null;
        target.mTabAirportLine = null;
        target.tabLayout = null;
        target.clFlipper = null;
        target.flipper = null;
        target.ivNew = null;

        // Removing the listeners drops their references to the old holder, which each anonymous
        // listener captures.
        originAreaView.setOnClickListener(null);
        originAreaView = null;
        originAddressView.setOnClickListener(null);
        originAddressView = null;
        destAreaView.setOnClickListener(null);
        destAreaView = null;
        destAddressView.setOnClickListener(null);
        destAddressView = null;
        locateView.setOnClickListener(null);
        locateView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
