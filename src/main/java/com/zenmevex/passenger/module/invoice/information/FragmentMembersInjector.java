/*
 * Fills an InformationFragment's injected members from two providers. The repository goes through
 * the shared base-class injector, and the presenter comes from the presenter provider.
 */
package com.zenmevex.passenger.module.invoice.information;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<PassengerRepository>
      repository;

  private final Provider<InformationPresenter> presenterProvider;

  public FragmentMembersInjector(
      Provider<PassengerRepository>
          repository,
      Provider<InformationPresenter> presenterProvider) {
    this.repository = repository;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<PassengerRepository>
          repository,
      Provider<InformationPresenter> presenterProvider) {
    return new FragmentMembersInjector(repository, presenterProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // A null target throws at once rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, repository);
    // The field is package-private, so direct assignment works from this package; each call takes
    // a new presenter from the provider.
    instance.presenter = presenterProvider.get();
  }
}
