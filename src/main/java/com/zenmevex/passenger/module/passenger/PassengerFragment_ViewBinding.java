/*
 * Connects PassengerFragment's annotated fields to views inside a given root. The constructor
 * looks up each required view by id and type, and attaches a debounced click listener on
 * ll_contract that calls onClick. unbind clears the fields and the listener and can run only once.
 */
package com.zenmevex.passenger.module.passenger;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.MyEditText;
import com.zenmevex.view.HeadView;

public class PassengerFragment_ViewBinding implements Unbinder {
  private PassengerFragment target;

  private View viewLlContract;

  public PassengerFragment_ViewBinding(final PassengerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type. The quoted text
    // names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mEtPassenger = Utils.findRequiredViewAsType(source, R.id.et_passenger, "field 'mEtPassenger'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", MyEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pass, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mLlErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'mLlErrorTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    viewLlContract = view;
    // Clicks go through ButterKnife's debouncing listener, which can drop rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassengerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mEtPassenger = null;
    target.mEtMobile = null;
    target.mRecyclerView = null;
    target.mTvHistory = null;
    target.mTvErrorTip = null;
    target.mLlErrorTip = null;

    // The listener is removed so the view no longer refers back to the fragment.
    viewLlContract.setOnClickListener(null);
    viewLlContract = null;
  }
}
