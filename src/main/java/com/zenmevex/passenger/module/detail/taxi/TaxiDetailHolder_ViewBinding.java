/*
 * Connects TaxiDetailHolder to its views. It looks up each view by id, stores the typed views in
 * the holder's fields, and sends clicks on the locate icon, the four action buttons and the
 * driver-call icon to onEvent. Each clicked view is also kept here so that unbind can remove its
 * listener. unbind may run only once, and after it the holder's view fields are null.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class TaxiDetailHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private TaxiDetailHolder target;

    private View viewIvDetailLocate;
    private View viewTvDetailBtn0;
    private View viewTvDetailBtn1;
    private View viewTvDetailBtn2;
    private View viewTvDetailBtn3;
    private View viewIvDriverInfoCall;

    public TaxiDetailHolder_ViewBinding(final TaxiDetailHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw when the id is missing from source, and the
        // message names the field. A layout without these views therefore fails at bind time, not
        // on first use.
        target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
        target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
        viewIvDetailLocate = view;
        // A debouncing listener drops clicks that arrive right after one has just been handled, so
        // a double tap does not start an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        // Each action button is looked up twice: here for its click listener and below for
        // mOnGoingBtns. Both lookups find the same view.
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
        // Only the click is bound for iv_driver_info_call; the holder has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
        viewIvDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        // The list order btn0 to btn3 is the index order that setButtons relies on. All four views
        // are required, so nothing is filtered out and the list always has four entries.
        target.mOnGoingBtns = Utils.listFilteringNull(
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'",  TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'",  TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'",  TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'",  TextView.class));
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is cleared, so the check and the clearing
        // below act on the same holder.
        final TaxiDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDetailTip = null;
        target.mIvDetailLocate = null;
        target.mOnGoingBtns = null;

        // Removing the listeners drops the anonymous listeners' references to target, so the views
        // no longer keep the holder reachable.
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
