package com.zenmevex.passenger.module.carpool.selectline;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectLineFragmentMembersInjector implements a_2<SelectLineFragment> {
  private final d.a.a_2<PassengerRepository> dataProvider;

  private final d.a.a_2<SelectLinePresenter> presenterProvider;

  public SelectLineFragmentMembersInjector(d.a.a_2<PassengerRepository> dataProvider, d.a.a_2<SelectLinePresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SelectLineFragment> create(d.a.a_2<PassengerRepository> dataProvider, d.a.a_2<SelectLinePresenter> presenterProvider) {
    return new SelectLineFragmentMembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void a(SelectLineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    instance.presenter = presenterProvider.get();
  }
}
