/*
 * Fills a SelectCityFragment's injected members. It sets the account repository first, through
 * AuthBaseActivityMembersInjector, and then a presenter from the provider. The presenter provider
 * builds a new instance on each call, so every injection replaces the fragment's presenter.
 */
package com.zenmevex.passenger.module.selectcity;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector implements MembersInjector<SelectCityFragment> {
  private final Provider<PassengerRepository> apiProvider;

  private final Provider<SelectCityPresenter> presenterProvider;

  public SelectCityFragment_MembersInjector(
      Provider<PassengerRepository> apiProvider,
      Provider<SelectCityPresenter> presenterProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCityFragment> create(
      Provider<PassengerRepository> apiProvider,
      Provider<SelectCityPresenter> presenterProvider) {
    return new SelectCityFragment_MembersInjector(apiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCityFragment instance) {
    // A null instance fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiProvider);
    // This must happen before the fragment's onCreateView, which calls the presenter.
    instance.presenter = presenterProvider.get();
  }
}
