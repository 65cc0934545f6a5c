/*
 * Fills the injectable fields of a CarpoolDetailFragment after it has been constructed. The
 * account repository is set through the shared AuthBaseActivityMembersInjector helper, and the
 * presenter field is set directly from its provider. The constructor and create only store the two
 * providers, so nothing is resolved until injectMembers runs.
 */
package com.zenmevex.passenger.module.detail.carpool;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class CarpoolDetailFragment_MembersInjector implements MembersInjector<CarpoolDetailFragment> {
  private final Provider<PassengerRepository> accountRepositoryProvider;

  private final Provider<CarpoolDetailPresenter> presenterProvider;

  public CarpoolDetailFragment_MembersInjector(
      Provider<PassengerRepository> accountRepositoryProvider,
      Provider<CarpoolDetailPresenter> presenterProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolDetailFragment> create(
      Provider<PassengerRepository> accountRepositoryProvider,
      Provider<CarpoolDetailPresenter> presenterProvider) {
    return new CarpoolDetailFragment_MembersInjector(accountRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolDetailFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, accountRepositoryProvider);
    // Each call takes a value from presenterProvider.get(); whether that is a new presenter
    // depends on the provider's own scope.
    instance.presenter = presenterProvider.get();
  }
}
