/*
 * Binds BillingFragment's views by id and routes four clickable views to its onClick. The
 * constructor assigns each annotated field from the inflated layout and wraps clicks in
 * ButterKnife's DebouncingOnClickListener. unbind reverses this, nulling the fields and detaching
 * the listeners. Create the binding once per view hierarchy and unbind it at most once.
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class BillingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BillingFragment target;

    /**
     * Kept only so unbind can clear their click listeners; the explain and history views have no
     * field on the fragment.
     */
    private View viewCheckAll;
    private View viewBtnNext;
    private View viewBillingExplain;
    private View viewBillingHistory;

    public BillingFragment_ViewBinding(final BillingFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if an id is missing from the layout or has the wrong view
        // type; the quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeadView.class);
        target.rlJourney = Utils.findRequiredViewAsType(source, R.id.rl_journey, "field 'rlJourney'", RelativeLayout.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        // check_all is both a field and a click target, so it is found once, cast, and reused for
        // the listener.
        view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
        target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
        viewCheckAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvJourney = Utils.findRequiredViewAsType(source, R.id.tv_journey, "field 'tvJourney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Every click target calls the same onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.tv_billing_explain, "method 'onClick'");
        viewBillingExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_billing_history, "method 'onClick'");
        viewBillingHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        BillingFragment target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment holds no views after unbind; code that reads them
        // afterwards gets null.
        target.title = null;
        target.rlJourney = null;
        target.mXRecyclerView = null;
        target.tvEmpty = null;
        target.rlEmpty = null;
        target.checkAll = null;
        target.tvTotal = null;
        target.tvJourney = null;
        target.btnNext = null;

        // Detaching the listeners drops the reference to the fragment that they hold through
        // target.
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBillingExplain.setOnClickListener(null);
        viewBillingExplain = null;
        viewBillingHistory.setOnClickListener(null);
        viewBillingHistory = null;
    }
}
