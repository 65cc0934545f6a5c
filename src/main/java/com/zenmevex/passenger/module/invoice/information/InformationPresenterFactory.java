/*
 * Creates a new InformationPresenter on every get. It pulls the view, account repository and
 * passenger repository from their providers and passes them to the constructor. The members
 * injector then fills the base-class fields before the presenter is returned.
 */
package com.zenmevex.passenger.module.invoice.information;

import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenterFactory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter>
      injector;

  private final Provider<InformationView> view;

  private final Provider<AccountRepository> invoiceApi;

  private final Provider<PassengerRepository>
      repository;

  public InformationPresenterFactory(
      MembersInjector<InformationPresenter> injector,
      Provider<InformationView> view,
      Provider<AccountRepository> invoiceApi,
      Provider<PassengerRepository>
          repository) {
    this.injector = injector;
    this.view = view;
    this.invoiceApi = invoiceApi;
    this.repository = repository;
  }

  public static Factory<InformationPresenter> create(
      MembersInjector<InformationPresenter> injector,
      Provider<InformationView> view,
      Provider<AccountRepository> invoiceApi,
      Provider<PassengerRepository>
          repository) {
    return new InformationPresenterFactory(injector, view, invoiceApi, repository);
  }

  @Override
  public InformationPresenter get() {
    // Constructor arguments are fetched first, so the presenter has its view and repositories
    // before the base-class fields are set.
    return MembersInjectors.injectMembers(
        injector, new InformationPresenter(view.get(), invoiceApi.get(), repository.get()));
  }
}
