/*
 * Connects EvaluatedDialog's annotated fields and its cancel click to views inside the dialog
 * layout, and undoes both in unbind. The constructor fills every field from the source view.
 * unbind may run once and clears the fields and the listener.
 */
package com.zenmevex.passenger.view.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class EvaluatedDialog_ViewBinding implements Unbinder {
    private EvaluatedDialog target;

    private View viewCancel;

    public EvaluatedDialog_ViewBinding(EvaluatedDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mRbEvaluatedStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluated_stars, "field 'mRbEvaluatedStars'", RatingBar.class);
        target.mTvEvaluatedContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_content, "field 'mTvEvaluatedContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_evaluated_cancel, "method 'onClick'");
        // Kept so that unbind can detach the listener later.
        viewCancel = view;
        // The debouncing listener drops a repeat tap that lands before its posted re-enable runs,
        // so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvEvaluatedItems = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item1, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item2, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item3, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item4, "field 'mTvEvaluatedItems'", TextView.class));
    }

    @Override
    public void unbind() {
        EvaluatedDialog target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbEvaluatedStars = null;
        target.mTvEvaluatedContent = null;
        target.mTvEvaluatedItems = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
