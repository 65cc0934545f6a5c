/*
 * Fills a CostDetailFragment's injected members. The account repository goes in first, through the
 * shared base-class injector, and then the presenter field is set from its provider.
 */
package com.zenmevex.passenger.module.costdetail;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class CostDetailFragmentMembersInjector implements MembersInjector<CostDetailFragment> {
  private final javax.inject.Provider<PassengerRepository> dataProvider;

  private final javax.inject.Provider<CostDetailPresenter> presenterProvider;

  public CostDetailFragmentMembersInjector(javax.inject.Provider<PassengerRepository> dataProvider, javax.inject.Provider<CostDetailPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CostDetailFragment> create(javax.inject.Provider<PassengerRepository> dataProvider, javax.inject.Provider<CostDetailPresenter> presenterProvider) {
    return new CostDetailFragmentMembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CostDetailFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    // presenterProvider.get() runs on each injection, so the fragment receives whatever instance
    // that provider yields at that moment.
    instance.presenter = presenterProvider.get();
  }
}
