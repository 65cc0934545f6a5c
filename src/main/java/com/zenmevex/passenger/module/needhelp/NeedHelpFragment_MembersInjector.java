/*
 * Fills NeedHelpFragment's injected members: first the base class's account repository from
 * dataProvider, then the presenter from presenterProvider. Instances come from create, and
 * injectMembers throws a NullPointerException for a null target.
 */
package com.zenmevex.passenger.module.needhelp;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class NeedHelpFragment_MembersInjector implements MembersInjector<NeedHelpFragment> {
  private final Provider<PassengerRepository> dataProvider;

  private final Provider<NeedHelpPresenter> presenterProvider;

  public NeedHelpFragment_MembersInjector(Provider<PassengerRepository> dataProvider,
      Provider<NeedHelpPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NeedHelpFragment> create(Provider<PassengerRepository> dataProvider,
      Provider<NeedHelpPresenter> presenterProvider) {
    return new NeedHelpFragment_MembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NeedHelpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the fragment's own presenter field.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    instance.presenter = presenterProvider.get();
  }
}
