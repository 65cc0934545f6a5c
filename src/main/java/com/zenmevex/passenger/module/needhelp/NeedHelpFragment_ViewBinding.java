/*
 * Connects NeedHelpFragment's annotated fields to views found inside source. Clicks on btn_commit
 * and ll_contract are routed to the fragment's onClick through debounced listeners. The
 * constructor looks up each view by id and fails if one is missing or of the wrong type, using the
 * quoted field description in the error. unbind undoes all of it: it clears the fields, detaches
 * both listeners and drops the kept views.
 */
package com.zenmevex.passenger.module.needhelp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class NeedHelpFragment_ViewBinding implements Unbinder {
  private NeedHelpFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View btnCommitView;

  private View llContractView;

  public NeedHelpFragment_ViewBinding(final NeedHelpFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tv_company_content = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tv_company_content'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tv_company_result = Utils.findRequiredViewAsType(source, R.id.tv_company_result, "field 'tv_company_result'", TextView.class);
    target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    target.llComplainProcessed = Utils.findRequiredViewAsType(source, R.id.ll_complain_has_been_processed, "field 'llComplainProcessed'", LinearLayout.class);
    // The lookup and the cast are done in two steps because the raw view is also needed afterwards
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // Debounced, so quick repeated taps reach onClick once, and a double tap opens a single
    // consent dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'mLlContract' and method 'onClick'");
    target.mLlContract = Utils.castView(view, R.id.ll_contract, "field 'mLlContract'", LinearLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeedHelpFragment target = this.target;
    // target also serves as the bound flag. A null value means unbind already ran, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tv_company_title = null;
    target.recyclerView = null;
    target.tvComplaint = null;
    target.tv_company_content = null;
    target.tvProcessing = null;
    target.tv_company_result = null;
    target.llProcessing = null;
    target.llComplainProcessed = null;
    target.btnCommit = null;
    target.mTvContract = null;
    target.mLlContract = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
  }
}
