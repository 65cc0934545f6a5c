/*
 * Connects the login layout to LoginFragment. It finds each required view and stores it in the
 * fragment's fields, forwards text changes in both inputs to onEditTextChanged, and forwards
 * clicks on six views to onClick. The views that carry listeners are kept here so unbind can
 * detach exactly what was attached. The constructor needs the inflated layout, and unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.zenmevex.passenger.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.MyEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginFragment target;

  /**
   * Kept with its watcher because removeTextChangedListener needs the same TextWatcher instance
   * that was added.
   */
  private View loginPhoneView;

  private TextWatcher loginPhoneTextWatcher;

  private View loginVerifyView;

  private TextWatcher loginVerifyTextWatcher;

  private View verifyBtnView;

  private View loginBtnView;

  private View topLeftView;

  private View agreementView;

  private View privacyView;

  private View agreeLayoutView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone' and method 'onEditTextChanged'");
    target.mEtLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'", MyEditText.class);
    loginPhoneView = view;
    loginPhoneTextWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded; the before and after callbacks do nothing.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_login_verify, "field 'mEtLoginVerify' and method 'onEditTextChanged'");
    target.mEtLoginVerify = Utils.castView(view, R.id.et_login_verify, "field 'mEtLoginVerify'", MyEditText.class);
    loginVerifyView = view;
    loginVerifyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(loginVerifyTextWatcher);
    view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
    target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
    verifyBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener here; it changes by its own taps or through the agreement
    // row's click handler.
    target.chk_agree = Utils.findRequiredViewAsType(source, R.id.chk_agree, "field 'chk_agree'", CheckBox.class);
    // iv_top_left has no field in the fragment, so only the view reference needed for unbinding is
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_top_left, "method 'onClick'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreemanet, "method 'onClick'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first so it holds no views after unbinding.
    target.mEtLoginPhone = null;
    target.mEtLoginVerify = null;
    target.mTxLoginVerifyBtn = null;
    target.mBtnLogin = null;
    target.chk_agree = null;

    ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneTextWatcher);
    loginPhoneTextWatcher = null;
    loginPhoneView = null;
    ((TextView) loginVerifyView).removeTextChangedListener(loginVerifyTextWatcher);
    loginVerifyTextWatcher = null;
    loginVerifyView = null;
    // Each stored view has its click listener set to null before the reference is dropped, in the
    // same order the constructor attached them.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
  }
}
