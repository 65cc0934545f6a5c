/*
 * Fills a PassengerFragment's injected members from two providers. The repository goes through the
 * shared AuthBaseActivity injector helper, and the presenter is taken from its provider and
 * assigned directly to the field.
 */
package com.zenmevex.passenger.module.passenger;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengerFragment_MembersInjector implements MembersInjector<PassengerFragment> {
  private final Provider<PassengerRepository> dataSource;

  private final Provider<PassengerPresenter> presenterProvider;

  public PassengerFragment_MembersInjector(
      Provider<PassengerRepository> dataSource,
      Provider<PassengerPresenter> presenterProvider) {
    this.dataSource = dataSource;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PassengerFragment> create(
      Provider<PassengerRepository> dataSource,
      Provider<PassengerPresenter> presenterProvider) {
    return new PassengerFragment_MembersInjector(dataSource, presenterProvider);
  }

  @Override
  public void injectMembers(PassengerFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataSource);
    // get() is called on every injectMembers call, so each injection assigns whatever the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
