/*
 * Fills a SpecialHomeFragment's injected fields: the account repository through the base class's
 * injector, and the presenter field directly. Each injectMembers call asks presenterProvider for a
 * presenter, so a new one is built on every injection.
 */
package com.zenmevex.passenger.module.home.special;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class SpecialHomeFragment_MembersInjector implements MembersInjector<SpecialHomeFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<SpecialHomePresenter> presenterProvider;

  public SpecialHomeFragment_MembersInjector(Provider<PassengerRepository> repositoryProvider, Provider<SpecialHomePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialHomeFragment> create(Provider<PassengerRepository> repositoryProvider, Provider<SpecialHomePresenter> presenterProvider) {
    return new SpecialHomeFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SpecialHomeFragment instance) {
    // A null fragment fails here, with a message, before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base-class field is set first, then presenter.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);instance.presenter = presenterProvider.get();}

}
