/*
 * Connects SelectAirportFragment's annotated fields and click handler to views in its inflated
 * layout, and later undoes that. The constructor looks up each required view by id and installs
 * debouncing click listeners that forward to onClick. unbind clears the fields and listeners and
 * may run only once.
 */
package com.zenmevex.passenger.module.selectairport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SelectAirportFragment_ViewBinding implements Unbinder {
    private SelectAirportFragment target;

    public SelectAirportFragment_ViewBinding(SelectAirportFragment target, View source) {
        this.target = target;

        target.mImgAirportIcon = Utils.findRequiredViewAsType(source, R.id.img_airport_icon, "field 'mImgAirportIcon'", ImageView.class);
        View view;
        // The city label is both a bound field and a click target, so it is looked up once and
        // reused for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity' and method 'onClick'");
        target.mTvSelectAirportCity = Utils.castView(view, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity'", TextView.class);
        // Kept so unbind can remove the listener without looking the view up again.
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvAirport = Utils.findRequiredViewAsType(source, R.id.rv_airport, "field 'mRvAirport'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // Cancel has no field, only a listener, so only its view reference is kept.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    private View cityView;
    private View cancelView;

    @Override
    public void unbind() {
        SelectAirportFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mImgAirportIcon = null;
        target.mTvSelectAirportCity = null;
        target.mRvAirport = null;
        target.mTvEmpty = null;

        cityView.setOnClickListener(null);
        cityView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

    }
}
