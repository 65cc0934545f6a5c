/*
 * Binds the three views of FeedbackFragment from the inflated layout and routes clicks on the
 * submit button to its onClick. unbind() later clears those fields and removes the listener.
 */
package com.zenmevex.passenger.module.custom.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    private View btnAdviceView;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired methods throw if the id is missing or the view has the wrong type, so a
        // layout change breaks binding at once instead of leaving null fields.
        target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_advice, "field 'btnAdvice' and method 'onClick'");
        target.btnAdvice = Utils.castView(view, R.id.btn_advice, "field 'btnAdvice'", TextView.class);
        // Kept so that unbind() can remove the click listener later.
        btnAdviceView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits how
        // many submits a double tap can start.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second call to unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAdvice = null;
        target.btnAdvice = null;
        target.recyclerView = null;

        btnAdviceView.setOnClickListener(null);
        btnAdviceView = null;
    }
}
