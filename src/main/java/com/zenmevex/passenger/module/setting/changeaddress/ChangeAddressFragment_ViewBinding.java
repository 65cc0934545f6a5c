/*
 * Connects a ChangeAddressFragment to its inflated view. The constructor looks up the two title
 * TextViews and adds debounced click listeners to the home and company rows, and both listeners
 * forward to onClick. unbind undoes this once by clearing the fragment's fields and removing the
 * listeners.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class ChangeAddressFragment_ViewBinding implements Unbinder {
  private ChangeAddressFragment target;

  private View homeView;

  private View companyView;

  public ChangeAddressFragment_ViewBinding(final ChangeAddressFragment target, View source) {
    this.target = target;

    // findRequiredView fails when an id is missing from source, so the layout must contain
    // tv_home, tv_company, ll_home and ll_company.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAddressFragment target = this.target;
    // A second unbind is rejected: the first call sets target to null, and this check then finds
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvCompany = null;

    homeView.setOnClickListener(null);
    homeView = null;
    companyView.setOnClickListener(null);
    companyView = null;
  }
}
