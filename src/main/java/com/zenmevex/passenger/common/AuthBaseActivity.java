package com.zenmevex.passenger.common;

import com.zenmevex.base.BaseView;
import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.repository.PassengerRepository;

/**
 * The screens' fragment base: a BaseView that shows the presenters' page states (loading,
 * messages, errors given as string resources) and sends a logged-out user to the login screen.
 */
public class AuthBaseActivity extends BaseView implements PageView {

    // set by AuthBaseActivityMembersInjector
    PassengerRepository passengerRepository;

    /**
     * Shows the loading dialog; the presenters call it when a request starts (with whether the
     * dialog may be cancelled) and hideLoading when it ends.
     */
    @Override
    public void setLoading(boolean isCancelable) {
        showLoading(isCancelable);
    }

    @Override
    public void showEmpty() {
        LoginActivity.start(getContext());
    }

    @Override
    public void showMessage(String message) {
        showToastText(message);
    }

    @Override
    public void showError(int code) {
        showToastResId(code);
    }

    @Override
    public String getMessage(int code) {
        return getStringRes(code);
    }
}
