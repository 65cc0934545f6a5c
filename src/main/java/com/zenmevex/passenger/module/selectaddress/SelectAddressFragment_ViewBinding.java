/*
 * Binds SelectAddressFragment's view fields to views looked up by id in the inflated layout, and
 * routes taps on the home and company rows to its onClick. The constructor runs when
 * ButterKnife.bind is called, and unbind reverses it by clearing the fields and the click
 * listeners.
 */
package com.zenmevex.passenger.module.selectaddress;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.util.AddressInputView;

public class SelectAddressFragment_ViewBinding implements Unbinder {
  private SelectAddressFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View layHomeView;

  private View layCompanyView;

  public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has the wrong type.
    target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.address_input_view, "field 'mAddressInputView'", AddressInputView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mLayCommon = Utils.findRequiredView(source, R.id.lay_common, "field 'mLayCommon'");
    target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_home, "method 'onClick'");
    layHomeView = view;
    // Debounced listener: a second tap that arrives before clicks are re-enabled on the next
    // main-thread frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_company, "method 'onClick'");
    layCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressInputView = null;
    target.mTvHome = null;
    target.mTvCompany = null;
    target.mLayCommon = null;
    target.mDividerBelowCommon = null;
    target.mRvAddressList = null;
    target.tvEmpty = null;
    target.tvHomeAddress = null;
    target.tvCompanyAddress = null;

    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layCompanyView.setOnClickListener(null);
    layCompanyView = null;
  }
}
