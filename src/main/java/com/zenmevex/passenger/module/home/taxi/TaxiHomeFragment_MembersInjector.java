/*
 * Dagger members injector that fills a TaxiHomeFragment: first the inherited account repository
 * through the base class's injector, then the presenter field.
 */
package com.zenmevex.passenger.module.home.taxi;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaxiHomeFragment_MembersInjector implements MembersInjector<TaxiHomeFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<TaxiHomePresenter> presenterProvider;

  public TaxiHomeFragment_MembersInjector(
      Provider<PassengerRepository> repositoryProvider,
      Provider<TaxiHomePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiHomeFragment> create(
      Provider<PassengerRepository> repositoryProvider,
      Provider<TaxiHomePresenter> presenterProvider) {
    return new TaxiHomeFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaxiHomeFragment instance) {
    // Rejects a null instance with a NullPointerException before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base class's fields are filled first, in superclass-before-subclass order.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);
    // Each call asks the provider again, so whether the same presenter is reused depends on the
    // provider's scoping.
    instance.presenter = presenterProvider.get();
  }
}
