/*
 * Connects SecurityFragment's four TextView fields and its onClick handler to a view tree by id.
 * The constructor looks up each required view, failing if one is missing, and routes taps on
 * rl_security and llRecord through DebouncingOnClickListener to target.onClick. The two clickable
 * views are kept so unbind can detach their listeners.
 */
package com.zenmevex.passenger.module.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class SecurityFragment_ViewBinding implements Unbinder {
    private SecurityFragment target;

    private View viewSecurity;
    private View viewRecord;

    public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
        this.target = target;

        View view;
        // Each field-name string appears only in the error raised when the id is absent or the
        // view has the wrong type.
        target.mTvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'mTvSecurity'", TextView.class);
        target.mTvSecurityStatus = Utils.findRequiredViewAsType(source, R.id.tv_security_status, "field 'mTvSecurityStatus'", TextView.class);
        target.mTvSecurityText = Utils.findRequiredViewAsType(source, R.id.tv_security_text, "field 'mTvSecurityText'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_security, "method 'onClick'");
        viewSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRecord, "method 'onClick'");
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SecurityFragment target = this.target;
        // unbind works once: target is cleared first, so a second call throws. Afterwards the
        // fragment holds no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSecurity = null;
        target.mTvSecurityStatus = null;
        target.mTvSecurityText = null;
        target.tvAuth = null;

        viewSecurity.setOnClickListener(null);
        viewSecurity = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
    }
}
