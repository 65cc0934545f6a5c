/*
 * Runs the settings page. Dependencies are injected in onAttach, views are bound in onCreateView,
 * and the push switch is restored from preferences in onActivityCreated. Each resume asks
 * SettingPresenter to check the login state; it calls back showAccountOptions, which reveals
 * logout and account deletion and sets loggedIn, and that flag gates the address entry. Logout
 * goes through a confirm dialog to presenter.logout, whose success returns as onLogoutSuccess. The
 * push switch only persists a boolean under "switch" in the "push" preferences and shows a toast.
 */
package com.zenmevex.passenger.module.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.privacy.PrivacyActivity;
import com.zenmevex.passenger.module.setting.changeaddress.ChangeAddressActivity;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.base.AlertDialogBuilder;
import com.zenmevex.view.base.BaseDialog;

public class SettingFragment extends AuthBaseActivity implements SettingView {

    /**
     * The arguments bundle is empty; the fragment reads no parameters.
     */
    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.sw_push)
    SwitchCompat sw_push;
    @BindView(R.id.tv_del_account)
    TextView tv_del_account;

    /**
     * Set by SettingFragmentMembersInjector during onAttach, so it is null before that point.
     */
    SettingPresenter presenter;

    /**
     * Uses the private "push" preferences file. getActivity() must be non-null, so call this only
     * while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    /**
     * Becomes true only in showAccountOptions and false in onLogoutSuccess. While it is false,
     * tapping the address row calls showEmpty instead of opening ChangeAddressActivity.
     */
    private boolean loggedIn = false;

    /**
     * Dismisses first so the dialog is gone before the request starts. The outcome arrives either
     * as onLogoutSuccess or as a network-error message from the presenter.
     */
    private void logout(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.logout();
    }

    /**
     * Sends the uuid the presenter cached from the current passenger, then closes the dialog with
     * its animation.
     */
    private void deleteAccount(BaseDialog sweetAlertDialog) {
        presenter.deleteAccount(presenter.getUuid());
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * 显示登出的alert
     */
    private void showLogoutDialog() {
        new AlertDialogBuilder(getContext())
                .build()
                .setTitle(getString(R.string.logout))
                .setContent(getString(R.string.sure_logout))
                .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                .setConfirmButton(getString(R.string.confirm), dialog -> logout(dialog))
                .show();
    }

    @Override
    public void showAccountOptions() {
        // Recorded so later taps on the address row know a user is logged in.
        loggedIn = true;
        llLogout.setVisibility(View.VISIBLE);
        tv_del_account.setVisibility(View.VISIBLE);
    }

    /**
     * Resets loggedIn and hides the logout row, clears local account data through the presenter,
     * then opens LoginActivity.
     */
    @Override
    public void onLogoutSuccess() {
        showToastResId(R.string.logout_success);
        loggedIn = false;
        llLogout.setVisibility(View.GONE);
        presenter.clearLocalData();
        LoginActivity.start(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing key defaults to true, so push starts enabled. The value is set before the
        // listener is attached, so restoring it shows no toast and writes nothing.
        sw_push.setChecked(getPrefs().getBoolean("switch", true));
        sw_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the new state with apply(), which saves asynchronously, and
                // shows a matching toast.
                if (isChecked) {
                    ToastUtils.getInstance().show("已打开定向推送");
                    getPrefs().edit().putBoolean("switch", true).apply();

                } else {
                    ToastUtils.getInstance().show("已关闭定向推送");
                    getPrefs().edit().putBoolean("switch", false).apply();
                }
            }

        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach means presenter exists before onActivityCreated, onResume or any
        // click uses it. SettingModule hands this fragment to the presenter as its SettingView.
        SettingComponent.builder()
                .appComponent(Application.getComponent())
                .settingModule(new SettingModule(this))
                .build().inject(this);

    }

    /**
     * ll_update and ll_rules are bound here but fall to the default branch, so tapping them does
     * nothing.
     */
    @OnClick({R.id.ll_logout, R.id.tv_del_account,
            R.id.ll_address, R.id.ll_update,
            R.id.ll_rules, R.id.ll_about, R.id.llPrivacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_logout:
                showLogoutDialog();
                break;
            case R.id.tv_del_account:
                // Confirming runs deleteAccount, which also closes the dialog; cancelling only
                // closes it.
                new BaseDialog(getActivity(), BaseDialog.Type.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("注销后账号将被删除,确认注销当前账号?")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmListener(this::deleteAccount)
                        .setCancelListener(BaseDialog::dismissWithAnimation).show();
                break;
            case R.id.ll_address:
                if (!loggedIn) {
                    showEmpty();
                    return;
                }
                ChangeAddressActivity.start(getContext());
                break;
            // This id is resolved from this app's R class, matching the binding class.
            case R.id.llPrivacy:
                PrivacyActivity.Companion.start(getContext());
                break;
            case R.id.ll_about:
                // The base URL, the about-us path and a fixed query with version, identify and
                // apptype are concatenated as is.
                String url = AppUrls.getBaseUrl() + ProtocolType.ABOUT_US.getAppUrl() + "&version=1.0.14&identify=2&apptype=2";
                H5Activity.launch(getContext(), ProtocolType.ABOUT_US, url);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle b) {
        // Keeps the inflated view in rootView and binds the @BindView fields and the @OnClick
        // handler to it.
        rootView = inflater.inflate(R.layout.fragment_setting, viewGroup, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause calls presenter.onPause, which only runs the BasePresenter behaviour.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reruns the login check and passenger lookup, so returning from login or
        // another screen refreshes the account rows and the cached uuid.
        presenter.onResume();
    }
}
