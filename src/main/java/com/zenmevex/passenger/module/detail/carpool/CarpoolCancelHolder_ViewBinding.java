/*
 * Wires CarpoolCancelHolder to its layout. The constructor looks up every annotated view inside
 * the given root, casts it to the declared type and stores it in the holder's package-visible
 * field. It also gives the rules and need-help views click listeners that forward to the holder's
 * onClick. Those two clickable views are kept in fields so unbind can detach their listeners.
 * unbind then clears every holder field, after which the holder must not touch its views.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class CarpoolCancelHolder_ViewBinding implements Unbinder {
    private CarpoolCancelHolder holder;
    private View cancelRulesView;
    private View needHelpView;

    public CarpoolCancelHolder_ViewBinding(CarpoolCancelHolder holder, View source) {
        this.holder = holder;
        // The required lookups throw when the id is missing from the layout, and the quoted text
        // names the field in that error. A layout that drops an id therefore fails at bind time
        // rather than later.
        holder.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
        holder.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
        holder.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
        holder.mLlCarpoolCancel = Utils.findRequiredViewAsType(source, R.id.ll_carpool_cancel, "field 'mLlCarpoolCancel'", LinearLayout.class);
        holder.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
        holder.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
        holder.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        holder.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
        View view;
        // Found as a plain View first so that one reference can be cast for the field and also
        // kept for removing the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
        holder.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
        cancelRulesView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        holder.mTvCancelTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_title, "field 'mTvCancelTitle'", TextView.class);
        holder.mTvCancelContent = Utils.findRequiredViewAsType(source, R.id.tv_cancel_content, "field 'mTvCancelContent'", TextView.class);
        // Need-help gets the same treatment as the rules link: a field, a kept reference and a
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "field 'mTvCancelNeedHelp' and method 'onClick'");
        holder.mTvCancelNeedHelp = Utils.castView(view, R.id.tv_cancel_need_help, "field 'mTvCancelNeedHelp'", TextView.class);
        needHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarpoolCancelHolder holder = this.holder;
        // A second unbind throws, because the first one already cleared the holder reference.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mTvCancelTime = null;
        holder.mTvCancelOriginAddress = null;
        holder.mTvCancelDestAddress = null;
        holder.mLlCarpoolCancel = null;
        holder.mTvCancelDetails = null;
        holder.mLlCancelCost = null;
        holder.mTvCost = null;
        holder.mTvCanMsg = null;
        holder.mTvCancelRules = null;
        holder.mTvCancelTitle = null;
        holder.mTvCancelContent = null;
        holder.mTvCancelNeedHelp = null;

        // Removing the listeners drops the anonymous classes' references to the holder, so the
        // views no longer keep it alive.
        cancelRulesView.setOnClickListener(null);
        cancelRulesView = null;
        needHelpView.setOnClickListener(null);
        needHelpView = null;
    }
}
