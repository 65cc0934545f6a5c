/*
 * Binds ExpressDetailCancelHolder to its view: it fills the holder's nine view fields from source
 * and attaches debounced listeners to the three views that trigger the holder's onClick.
 * tv_cancel_rules is both a field and a click target, so it is looked up once and then cast; the
 * other two click views get no holder field. unbind reverses all of this and may run only once.
 */
package com.zenmevex.passenger.module.detail.express;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class ExpressDetailCancelHolder_ViewBinding implements Unbinder {
    private ExpressDetailCancelHolder target;

    private View viewCancelNeedHelp;
    private View viewCancelRules;
    private View viewCostDetails;

    public ExpressDetailCancelHolder_ViewBinding(final ExpressDetailCancelHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type, so the layout must contain every id listed here.
        target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
        target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
        target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
        target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
        target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
        target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
        target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
        // Kept only so unbind can detach the listener; the same holds for the other two view
        // fields.
        viewCancelRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick, which switches on the view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
        viewCancelNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
        viewCostDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressDetailCancelHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing anything makes a repeated unbind throw above.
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

        // Detaching the listeners drops the anonymous classes that capture target.
        viewCancelRules.setOnClickListener(null);
        viewCancelRules = null;
        viewCancelNeedHelp.setOnClickListener(null);
        viewCancelNeedHelp = null;
        viewCostDetails.setOnClickListener(null);
        viewCostDetails = null;
    }
}
