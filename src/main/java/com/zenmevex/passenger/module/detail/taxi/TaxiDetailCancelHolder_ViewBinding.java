/*
 * Wires TaxiDetailCancelHolder to its layout. The constructor looks up every annotated view,
 * writes it into the holder's fields and attaches click listeners that forward to the holder's
 * single onClick, and unbind reverses all of it. The three view references are kept only so unbind
 * can detach their listeners. unbind can run once, after which the holder's view fields are null.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class TaxiDetailCancelHolder_ViewBinding implements Unbinder {
    private TaxiDetailCancelHolder target;

    private View needHelpView;
    private View rulesView;
    private View costDetailsView;

    public TaxiDetailCancelHolder_ViewBinding(final TaxiDetailCancelHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with the quoted description when the
        // id is missing from source. A layout lacking any of these views therefore fails here at
        // construction rather than later.
        target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
        target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
        target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
        target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
        target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
        target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
        // The rules link is both a field and a click target, so it is found once as a plain View,
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
        target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
        rulesView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable post has run on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
        needHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
        costDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaxiDetailCancelHolder target = this.target;
        // A second unbind throws; clearing target straight after the check is what makes that
        // check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancelTime = null;
        target.mTvCancelOriginAddress = null;
        target.mTvCancelDestAddress = null;
        target.mLlCancel = null;
        target.mTvCancelDetails = null;
        target.mLlCancelCost = null;
        target.mTvCost = null;
        target.mTvCanMsg = null;
        target.mTvCancelRules = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, which
        // in turn hold the holder.
        rulesView.setOnClickListener(null);
        rulesView = null;
        needHelpView.setOnClickListener(null);
        needHelpView = null;
        costDetailsView.setOnClickListener(null);
        costDetailsView = null;
    }
}
