/*
 * Fills a LoginFragment's injected fields from three providers: the account repository through
 * AuthBaseActivityMembersInjector, then the presenter and uiHelper fields directly.
 * DaggerLoginComponent creates it once and calls a for each fragment it injects, so the fragment's
 * fields are set before onCreateView runs.
 */
package com.zenmevex.passenger.module.login;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import d.a.a_2;

import java.util.Objects;

public final class LoginFragmentMembersInjector implements c.a_2<LoginFragment> {
  private final a_2<PassengerRepository> repositoryProvider;

  private final a_2<LoginPresenter> presenterProvider;

  private final a_2<PreferenceUtils> uiHelperProvider;

  public LoginFragmentMembersInjector(
      a_2<PassengerRepository> repositoryProvider,
      a_2<LoginPresenter> presenterProvider,
      a_2<PreferenceUtils> uiHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static c.a_2<LoginFragment> create(
      a_2<PassengerRepository> repositoryProvider,
      a_2<LoginPresenter> presenterProvider,
      a_2<PreferenceUtils> uiHelperProvider) {
    return new LoginFragmentMembersInjector(repositoryProvider, presenterProvider, uiHelperProvider);
  }

  @Override
  public void a(LoginFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(
        instance,
        repositoryProvider);
    // In DaggerLoginComponent this provider is LoginPresenter_Factory, whose get constructs a new
    // LoginPresenter on every call.
    instance.presenter = presenterProvider.get();
    instance.uiHelper = uiHelperProvider.get();
  }
}
