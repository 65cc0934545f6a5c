/*
 * Binds CancelFragment's layout. The constructor looks up the delay image, money text and
 * description text in the inflated view and routes clicks on the cancel, submit and rules views to
 * the fragment's onClick, keeping those views so unbind can detach their listeners. unbind clears
 * every reference and may run only once per binding.
 */
package com.zenmevex.passenger.module.cancelorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class CancelFragment_ViewBinding implements Unbinder {
    private CancelFragment target;

    private View btnCancelView;
    private View btnSubmitView;
    private View cancelRulesView;

    public CancelFragment_ViewBinding(final CancelFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has the wrong type, quoting
        // the field or method name in the message.
        target.imgDelay = Utils.findRequiredViewAsType(source, R.id.img_delay, "field 'imgDelay'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
        btnCancelView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a double
        // tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "method 'onClick'");
        cancelRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDelay = null;
        target.tvMoney = null;
        target.tvDesc = null;

        // Listeners are removed so the views no longer reference this binding or, through it, the
        // fragment.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        cancelRulesView.setOnClickListener(null);
        cancelRulesView = null;
    }
}
