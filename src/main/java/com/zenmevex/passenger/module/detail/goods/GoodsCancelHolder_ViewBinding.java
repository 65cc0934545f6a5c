/*
 * Binds the cancelled-card views to GoodsCancelHolder and clears them again. The constructor looks
 * up each required view by id under source, checks its type and stores it into the holder's
 * package-private fields. The rules view and the help view also get click listeners that forward
 * to the holder's onClick. Those two views are kept here so that unbind can detach their
 * listeners. unbind may be called only once.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class GoodsCancelHolder_ViewBinding implements Unbinder {
    private GoodsCancelHolder target;

    private View viewCancelRules;
    private View viewCancelNeedHelp;

    /**
     * Each required lookup throws an exception if the id is missing under source or if the view is
     * not of the requested class. The quoted description string only names the field or method in
     * that error message.
     */
    public GoodsCancelHolder_ViewBinding(final GoodsCancelHolder target, View source) {
        this.target = target;

        target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
        target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
        target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
        target.mLlCarpoolCancel = Utils.findRequiredViewAsType(source, R.id.ll_carpool_cancel, "field 'mLlCarpoolCancel'", LinearLayout.class);
        target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
        target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
        // The rules view is looked up once as a plain View so it can serve both as the field and
        // as the click source, and its reference is kept for unbind.
        viewCancelRules = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
        target.mTvCancelRules = Utils.castView(viewCancelRules, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances, so a second click on any debounced view is dropped until the main thread runs
        // the posted reset.
        viewCancelRules.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvCancelTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_title, "field 'mTvCancelTitle'", TextView.class);
        target.mTvCancelContent = Utils.findRequiredViewAsType(source, R.id.tv_cancel_content, "field 'mTvCancelContent'", TextView.class);
        viewCancelNeedHelp = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "field 'mTvCancelNeedHelp' and method 'onClick'");
        target.mTvCancelNeedHelp = Utils.castView(viewCancelNeedHelp, R.id.tv_cancel_need_help, "field 'mTvCancelNeedHelp'", TextView.class);
        viewCancelNeedHelp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * This calls the binding a second time throws IllegalStateException.
     */
    @Override
    public void unbind() {
        GoodsCancelHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is caught by the check above.
        this.target = null;

        target.mTvCancelTime = null;
        target.mTvCancelOriginAddress = null;
        target.mTvCancelDestAddress = null;
        target.mLlCarpoolCancel = null;
        target.mTvCancelDetails = null;
        target.mLlCancelCost = null;
        target.mTvCost = null;
        target.mTvCanMsg = null;
        target.mTvCancelRules = null;
        target.mTvCancelTitle = null;
        target.mTvCancelContent = null;
        target.mTvCancelNeedHelp = null;

        // Detaching the listeners drops the anonymous instances that hold the holder through
        // target.
        viewCancelRules.setOnClickListener(null);
        viewCancelRules = null;
        viewCancelNeedHelp.setOnClickListener(null);
        viewCancelNeedHelp = null;
    }
}
