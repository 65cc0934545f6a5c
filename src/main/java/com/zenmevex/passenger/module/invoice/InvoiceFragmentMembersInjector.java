/*
 * Fills an InvoiceFragment's injected fields. The account repository declared on AuthBaseActivity
 * is set through that class's helper, then the presenter field is set from a new provider call.
 */
package com.zenmevex.passenger.module.invoice;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class InvoiceFragmentMembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<PassengerRepository> appRepositoryProvider;

  private final Provider<InvoicePresenter> presenterProvider;

  public InvoiceFragmentMembersInjector(Provider<PassengerRepository> appRepositoryProvider, Provider<InvoicePresenter> presenterProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(Provider<PassengerRepository> appRepositoryProvider, Provider<InvoicePresenter> presenterProvider) {
    return new InvoiceFragmentMembersInjector(appRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, appRepositoryProvider);
    // Each call asks the provider again, and with InvoicePresenterFactory behind it that means a
    // new presenter every time.
    instance.presenter = presenterProvider.get();
  }
}
