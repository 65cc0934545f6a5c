package com.zenmevex.passenger.module.selectairport;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class FragmentMembersInjector implements a_2<SelectAirportFragment> {
  private final d.a.a_2<PassengerRepository> apiServiceProvider;

  private final d.a.a_2<SelectAirportPresenter> presenterProvider;

  public FragmentMembersInjector(d.a.a_2<PassengerRepository> apiServiceProvider, d.a.a_2<SelectAirportPresenter> presenterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SelectAirportFragment> create(
      d.a.a_2<PassengerRepository> apiServiceProvider, d.a.a_2<SelectAirportPresenter> presenterProvider) {
    return new FragmentMembersInjector(apiServiceProvider, presenterProvider);
  }
  @Override
  public void a(SelectAirportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiServiceProvider);
    instance.presenter = presenterProvider.get();
  }

}
