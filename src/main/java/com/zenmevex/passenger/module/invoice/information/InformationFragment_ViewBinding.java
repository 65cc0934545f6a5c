/*
 * Wires the fragment's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it. It then attaches debouncing
 * listeners on the commit button, city row and cod row, all forwarding to onClick. unbind reverses
 * this by nulling the fields and detaching the listeners, and may succeed only once.
 */
package com.zenmevex.passenger.module.invoice.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class InformationFragment_ViewBinding implements Unbinder {
    private InformationFragment target;

    /**
     * Kept so unbind can detach the listeners; each holds the view returned by the matching
     * lookup.
     */
    private View view2131297121;
    private View view2131296685;
    private View view2131296686;

    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.etHeader = Utils.findRequiredViewAsType(source, R.id.et_header, "field 'etHeader'", EditText.class);
        target.etPayNumber = Utils.findRequiredViewAsType(source, R.id.et_payer_number, "field 'etPayNumber'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etFormat = Utils.findRequiredViewAsType(source, R.id.et_format, "field 'etFormat'", EditText.class);
        target.checkCod = Utils.findRequiredViewAsType(source, R.id.check_cod, "field 'checkCod'", CheckBox.class);
        View view;
        // tvCommit is both a field and a click target, so it is found once as a plain View and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297121 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cod, "method 'onClick'");
        view2131296686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InformationFragment target = this.target;
        // Clearing target first makes a second unbind fail fast with this exception instead of
        // touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etHeader = null;
        target.etPayNumber = null;
        target.tvMoney = null;
        target.etRecipient = null;
        target.etTel = null;
        target.tvCity = null;
        target.etFormat = null;
        target.checkCod = null;
        target.tvCommit = null;

        // Detaching the listeners drops their references to the fragment held by the views.
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
    }
}
