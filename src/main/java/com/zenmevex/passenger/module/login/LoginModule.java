/*
 * Holds the LoginView, the fragment passed in onAttach, for LoginModule_ProvideViewFactory to hand
 * to the presenter.
 */
package com.zenmevex.passenger.module.login;

public class LoginModule {

    private LoginView view;

    public LoginModule(LoginView view) {
        this.view = view;
    }

    LoginView getView() {
        return view;
    }
}
