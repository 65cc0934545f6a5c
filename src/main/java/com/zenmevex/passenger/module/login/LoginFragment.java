/*
 * Login screen that collects a phone number and a verification code and hands them to
 * LoginPresenter, which calls back through the LoginView methods implemented here. onAttach
 * injects the presenter first, because onCreateView calls it at once to decide on slider
 * verification and the secure-window flag. Requesting a code passes phone checks and, when
 * enabled, a slider captcha; logging in also needs the agreement checkbox. Every deliberate way
 * out clears LoginActivity.shouldShowAntiHijack so its pause toast is skipped.
 */
package com.zenmevex.passenger.module.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.view.dialog.CaptchaDialog;
import com.zenmevex.utils.MyEditText;
import com.zenmevex.utils.PhoneNumberValidator;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

public class LoginFragment extends AuthBaseActivity implements LoginView {
    @SuppressWarnings("WeakerAccess")


    @BindView(R.id.et_login_phone)
    MyEditText mEtLoginPhone;

    @BindView(R.id.et_login_verify)
    MyEditText mEtLoginVerify;

    @BindView(R.id.tx_login_verify_btn)
    TextView mTxLoginVerifyBtn;

    @BindView(R.id.btn_login)
    TextView mBtnLogin;

    LoginPresenter presenter;

    PreferenceUtils uiHelper;

    /**
     * Starts true, but the dialog exists only after setSliderVerifyRequired(true); onCreateView
     * settles both before any click can arrive.
     */
    private boolean sliderVerifyEnabled = true;
    private CaptchaDialog sliderVerifyDialog;

    public static LoginFragment newInstance() {
        final Bundle args = new Bundle();
        final LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs after binding and on every text change in either field, so the button is enabled
     * exactly when both fields are non-empty.
     */
    private void updateLoginButton() {
        mBtnLogin.setEnabled(isFormFilled());
    }

    private void setupInputs() {
        presenter.applyImageDragSetting();
        if (presenter.isScreenshotsEnabled()) {
            // FLAG_SECURE is set on the host activity's window, so it covers the whole activity,
            // not only this fragment's views.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        mEtLoginPhone.setOnTextContextPasteListener(() -> {

        });
        mEtLoginVerify.setOnTextContextPasteListener(() -> {

        });
    }

    private boolean isFormFilled() {
        return !TextUtils.isEmpty(mEtLoginPhone.getText().toString()) && !TextUtils.isEmpty(mEtLoginVerify.getText().toString());
    }


    /**
     * 点击获取滑块验证码之后
     * **/
    private void sendVerifyCode() {

        // Runs as the captcha pass listener: the dialog closes first, then a code is requested for
        // whatever number is in the field at that moment.
        sliderVerifyDialog.dismiss();
        presenter.sendVerifyCode(mEtLoginPhone.getText().toString());

    }


    /**
     * 联系客服：关闭弹窗后拨打客服电话
     * **/
    private void showContactDialog(AlertDialogBuilder builder) {

        builder.dismiss();

        // Falls back to the app_config_contact_us_phone resource when the presenter returns an
        // empty or null string.
        PhoneUtil.dialPhone(getContext(), TextUtils.isEmpty(presenter.getServicePhone()) ?
                getString(R.string.app_config_contact_us_phone) : presenter.getServicePhone());
    }

    @Override
    public void openAgreementPage(ProtocolType protocolType, String config) {

        // config is the string fetched by LoginPresenter.fetchAgreement and must parse as a JSON
        // object; only the two URL keys are read.
        JSONObject object = JSON.parseObject(config);

        // Any type other than USER_AGREEMENT opens as PRIVACY_POLICY with the privacyPolicyUrl
        // value.
        H5Activity.launch(getContext(),
                protocolType == ProtocolType.USER_AGREEMENT ? ProtocolType.USER_AGREEMENT : ProtocolType.PRIVACY_POLICY,
                protocolType == ProtocolType.USER_AGREEMENT ? object.getString("serviceAgreementUrl"):object.getString("privacyPolicyUrl"));

    }


    @Override
    public void setSliderVerifyRequired(boolean required) {
        sliderVerifyEnabled = required;
        if (required) {
            // Each call creates a new dialog; when required is false, onClick no longer uses any
            // earlier dialog.
            sliderVerifyDialog = new CaptchaDialog(getActivity());

        }
    }

    @Override
    public void showForbiddenDialog(String message) {
        // The cancel button closes the dialog and dials customer service through
        // showContactDialog; the confirm button only dismisses.
        new AlertDialogBuilder(getContext())
                .build()
                .setTitle(getString(R.string.forbid_accout))
                .setContent(message)
                .setCancelButton(getString(R.string.contract_custom), this::showContactDialog)
                .setConfirmButton(getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                .show();
    }

    @BindView(R.id.chk_agree)
    CheckBox chk_agree;
    @Override
    public void showVerifyCodeSent() {
        ToastUtils.getInstance().show(getResources().getString(R.string.verification_code_success));
    }

    @Override
    public void finishLogin() {
        // Cleared before finishing so the activity's onPause does not show the anti-hijacking
        // toast for a deliberate exit.
        LoginActivity.shouldShowAntiHijack = false;
        getActivity().finish();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach so presenter and uiHelper are set before onCreateView uses
        // the presenter; the module passes this fragment to the presenter as its LoginView.
        DaggerLoginComponent.builder()
                .appComponent(Application.getComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);

    }

    @OnClick({R.id.tx_login_verify_btn, R.id.btn_login, R.id.tvPrivacy, R.id.tvAgreement,R.id.iv_top_left, R.id.ll_agreemanet})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tx_login_verify_btn:

                // The phone is checked here, before the presenter is called, so an empty or
                // malformed number never opens the captcha.
                if (TextUtils.isEmpty(mEtLoginPhone.getText().toString())) {
                    showError(R.string.phone_number_empty);
                    return;
                }

                if (!PhoneNumberValidator.isValid(mEtLoginPhone.getText().toString())) {
                    showError(R.string.phone_number_error);
                    return;
                }

                //检查滑块验证开关状态
                if (sliderVerifyEnabled) {
                    sliderVerifyDialog.buildDialog().setPassListener(this::sendVerifyCode).show();
                } else {
                    presenter.sendVerifyCode(mEtLoginPhone.getText().toString());
                }

                break;
            case R.id.iv_top_left:
                finishLogin();
                break;
            case R.id.ll_agreemanet:
                // Tapping the agreement row flips the checkbox, so unchecked becomes checked and
                // checked becomes unchecked.
                chk_agree.setChecked(!chk_agree.isChecked());
                break;
            case R.id.tvPrivacy:
                // Opening an agreement page counts as deliberate navigation, so the pause toast is
                // suppressed.
                LoginActivity.shouldShowAntiHijack = false;

                presenter.fetchAgreement(ProtocolType.PRIVACY_POLICY);
                break;

            case R.id.tvAgreement:
                LoginActivity.shouldShowAntiHijack = false;
                presenter.fetchAgreement(ProtocolType.USER_AGREEMENT);
                break;


            case R.id.btn_login:

                // The agreement must be accepted first; phone and code checks are left to
                // presenter.login.
                if (!chk_agree.isChecked()){
                    ToastUtils.getInstance().show("请先勾选同意《服务协议》和《隐私政策》");
                }else {
                    presenter.login(mEtLoginPhone.getText().toString(), mEtLoginVerify.getText().toString());
                }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, parent, false);
        ButterKnife.bind(this, rootView);
        setupInputs();
        updateLoginButton();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the stored timestamp means the next login screen starts with no running
        // countdown.
        presenter.resetCountdown();
    }

    @OnTextChanged({R.id.et_login_phone, R.id.et_login_verify})
    public void onEditTextChanged(CharSequence text) {
        updateLoginButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause calls presenter.onPause and onResume calls presenter.onResume; it is onResume
        // that restores a countdown still under 60 seconds.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void updateVerifyCountdown(int count) {
        // Any count of zero or below, including the -1 that onResume sends for an expired
        // countdown, re-enables the button. For example, 45 shows the second string with 45 and
        // keeps it disabled.
        if (count <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(getString(R.string.second, count));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }
}
