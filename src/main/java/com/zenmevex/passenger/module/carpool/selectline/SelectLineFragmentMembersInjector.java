/*
 * Fills a SelectLineFragment's injected members from the providers passed to the constructor or to
 * create. The account repository goes in first, through the shared base-class injector, and then
 * the presenter field is set.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectLineFragmentMembersInjector implements MembersInjector<SelectLineFragment> {
  private final Provider<PassengerRepository> dataProvider;

  private final Provider<SelectLinePresenter> presenterProvider;

  public SelectLineFragmentMembersInjector(Provider<PassengerRepository> dataProvider, Provider<SelectLinePresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectLineFragment> create(Provider<PassengerRepository> dataProvider, Provider<SelectLinePresenter> presenterProvider) {
    return new SelectLineFragmentMembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectLineFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    // presenterProvider.get() runs on every injection, so the fragment receives whatever instance
    // that provider yields at that moment.
    instance.presenter = presenterProvider.get();
  }
}
