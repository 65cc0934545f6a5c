package com.zenmevex.passenger.module.costdetail;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class CostDetailFragmentMembersInjector implements a_2<CostDetailFragment> {
  private final d.a.a_2<PassengerRepository> dataProvider;

  private final d.a.a_2<CostDetailPresenter> presenterProvider;

  public CostDetailFragmentMembersInjector(d.a.a_2<PassengerRepository> dataProvider, d.a.a_2<CostDetailPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<CostDetailFragment> create(d.a.a_2<PassengerRepository> dataProvider, d.a.a_2<CostDetailPresenter> presenterProvider) {
    return new CostDetailFragmentMembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void a(CostDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    instance.presenter = presenterProvider.get();
  }
}
