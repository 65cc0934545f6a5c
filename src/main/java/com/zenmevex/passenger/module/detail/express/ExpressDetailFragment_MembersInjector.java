/*
 * Fills an ExpressDetailFragment's injected members. First the account repository is injected
 * through AuthBaseActivityMembersInjector.injectAccountRepository using the PassengerRepository
 * provider, and then presenter is set from the presenter provider. A null fragment throws
 * NullPointerException before either provider is touched.
 */
package com.zenmevex.passenger.module.detail.express;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class ExpressDetailFragment_MembersInjector implements MembersInjector<ExpressDetailFragment> {
  private final Provider<PassengerRepository> dataProvider;

  private final Provider<ExpressDetailPresenter> presenterProvider;

  public ExpressDetailFragment_MembersInjector(Provider<PassengerRepository> dataProvider, Provider<ExpressDetailPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpressDetailFragment> create(Provider<PassengerRepository> dataProvider, Provider<ExpressDetailPresenter> presenterProvider) {
    return new ExpressDetailFragment_MembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpressDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    // Assigns the field directly, so presenter must be accessible from this package.
    instance.presenter = presenterProvider.get();
  }
}
