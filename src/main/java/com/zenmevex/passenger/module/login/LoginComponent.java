/*
 * Declares the single injection entry point that LoginFragment.onAttach reaches through
 * DaggerLoginComponent.
 */
package com.zenmevex.passenger.module.login;

public interface LoginComponent {

    void inject(LoginFragment loginFragment);
}
