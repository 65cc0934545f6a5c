/*
 * Fills a LoginFragment's injected fields from three providers: the account repository through
 * AuthBaseActivityMembersInjector, then the presenter and uiHelper fields directly.
 * DaggerLoginComponent creates it once and calls injectMembers for each fragment it injects, so the fragment's
 * fields are set before onCreateView runs.
 */
package com.zenmevex.passenger.module.login;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.Objects;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<PreferenceUtils> uiHelperProvider;

  public LoginFragmentMembersInjector(
      Provider<PassengerRepository> repositoryProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<PreferenceUtils> uiHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<PassengerRepository> repositoryProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<PreferenceUtils> uiHelperProvider) {
    return new LoginFragmentMembersInjector(repositoryProvider, presenterProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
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
