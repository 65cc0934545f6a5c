/*
 * Builds an InvoicePresenter in two steps. The constructor receives the view and the
 * AccountRepository from their providers, then the members injector sets the fields inherited from
 * BasePresenter.
 */
package com.zenmevex.passenger.module.invoice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.datasource.AccountRepository;

import javax.inject.Provider;

public final class InvoicePresenterFactory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> presenterInjector;

  private final Provider<InvoiceView> viewProvider;

  private final Provider<AccountRepository> walletServiceProvider;

  public InvoicePresenterFactory(MembersInjector<InvoicePresenter> presenterInjector, Provider<InvoiceView> viewProvider, Provider<AccountRepository> walletServiceProvider) {
    this.presenterInjector = presenterInjector;
    this.viewProvider = viewProvider;
    this.walletServiceProvider = walletServiceProvider;
  }

  public static Factory<InvoicePresenter> create(MembersInjector<InvoicePresenter> presenterInjector, Provider<InvoiceView> viewProvider, Provider<AccountRepository> walletServiceProvider) {
    return new InvoicePresenterFactory(presenterInjector, viewProvider, walletServiceProvider);
  }

  @Override
  public InvoicePresenter get() {
    // Every call creates a new presenter and asks both providers again. Member injection runs
    // after construction, so those inherited fields are still unset inside the constructor.
    return MembersInjectors.injectMembers(presenterInjector, new InvoicePresenter(viewProvider.get(), walletServiceProvider.get()));
  }
}
