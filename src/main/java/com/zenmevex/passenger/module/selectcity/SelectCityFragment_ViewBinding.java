/*
 * Connects SelectCityFragment's annotated fields and its onClick handler to views found by id in
 * the inflated root, and undoes this in unbind. Both clickable views call the same target.onClick
 * through debouncing listeners, so rapid repeat taps are dropped. The two listener views are kept
 * in fields only so that unbind can detach them.
 */
package com.zenmevex.passenger.module.selectcity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityFragment_ViewBinding implements Unbinder {
  private SelectCityFragment target;

  private View inputOriginView;

  private View cancelView;

  public SelectCityFragment_ViewBinding(final SelectCityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has another
    // type, and the message names the field.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // This view is both the tvInputOrigin field and a click source, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_input_origin, "field 'tvInputOrigin' and method 'onClick'");
    target.tvInputOrigin = Utils.castView(view, R.id.tv_input_origin, "field 'tvInputOrigin'", TextView.class);
    inputOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // tv_cancel has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityFragment target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvInputOrigin = null;
    target.etCity = null;
    target.llCity = null;
    target.indexableLayout = null;
    target.llEmpty = null;

    // Removing the listeners drops their reference to the fragment.
    inputOriginView.setOnClickListener(null);
    inputOriginView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
