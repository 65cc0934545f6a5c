/*
 * Fills a TaxiDetailFragment's injected state: first the account repository through the shared
 * base-class helper, then its presenter field from the presenter provider.
 */
package com.zenmevex.passenger.module.detail.taxi;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class TaxiDetailMembersInjector implements MembersInjector<TaxiDetailFragment> {
  private final Provider<PassengerRepository> orderApiProvider;

  private final Provider<TaxiDetailPresenter> presenterProvider;

  public TaxiDetailMembersInjector(
      Provider<PassengerRepository> orderApiProvider,
      Provider<TaxiDetailPresenter> presenterProvider) {
    this.orderApiProvider = orderApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiDetailFragment> create(
      Provider<PassengerRepository> orderApiProvider,
      Provider<TaxiDetailPresenter> presenterProvider) {
    return new TaxiDetailMembersInjector(orderApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaxiDetailFragment instance) {
    // Fails fast with a NullPointerException on a null fragment, before any provider is touched.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, orderApiProvider);
    // get() is called on every injection, so the fragment receives whatever the presenter provider
    // returns at that time.
    instance.presenter = presenterProvider.get();
  }
}
