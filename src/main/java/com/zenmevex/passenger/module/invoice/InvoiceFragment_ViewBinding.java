/*
 * Binds InvoiceFragment's three TextViews and its three clickable rows from a root view, routing
 * every row's click to onViewClicked. unbind undoes all of it. The row views are kept so unbind
 * can remove their listeners.
 */
package com.zenmevex.passenger.module.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  private View journeyView;

  private View moneyView;

  private View historyView;

  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not a TextView, so a
    // layout change shows up here rather than as a later null.
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.mTvDescriptionNew = Utils.findRequiredViewAsType(source, R.id.description_new, "field 'mTvDescriptionNew'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mTvDescription'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_journey, "method 'onViewClicked'");
    journeyView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceMoney = null;
    target.mTvDescriptionNew = null;
    target.mTvDescription = null;

    // Removing the listeners stops the rows from holding a reference to the fragment.
    journeyView.setOnClickListener(null);
    journeyView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
