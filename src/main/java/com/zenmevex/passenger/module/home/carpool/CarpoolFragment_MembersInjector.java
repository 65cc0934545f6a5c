/*
 * Dagger members injector for CarpoolFragment. create wraps two providers, and injectMembers
 * rejects a null instance. It then fills the base class's account repository from the
 * PassengerRepository provider and sets presenter from the CarpoolPresenter provider.
 */
package com.zenmevex.passenger.module.home.carpool;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import javax.inject.Provider;

import java.util.Objects;

public final class CarpoolFragment_MembersInjector implements MembersInjector<CarpoolFragment> {
  private final Provider<PassengerRepository> dataSourceProvider;

  private final Provider<CarpoolPresenter> presenterProvider;

  public CarpoolFragment_MembersInjector(Provider<PassengerRepository> dataSourceProvider,
      Provider<CarpoolPresenter> presenterProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolFragment> create(
      Provider<PassengerRepository> dataSourceProvider,
      Provider<CarpoolPresenter> presenterProvider) {
    return new CarpoolFragment_MembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolFragment instance) {
    // A null instance fails with this message before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataSourceProvider);
    // get runs on every injection, so each screen receives whatever instance the provider's scope
    // yields.
    instance.presenter = presenterProvider.get();
  }
}
