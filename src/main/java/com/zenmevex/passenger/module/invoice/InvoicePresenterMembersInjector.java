/*
 * Sets the two repository fields that InvoicePresenter inherits from BasePresenter, using
 * BasePresenterMembersInjector's helpers. The field named walletServiceProvider supplies a
 * BookingPresenter and is handed to injectUserRepository. appRepositoryProvider supplies a
 * PassengerRepository for injectAccountRepository.
 */
package com.zenmevex.passenger.module.invoice;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class InvoicePresenterMembersInjector implements MembersInjector<InvoicePresenter> {
  private final Provider<BookingPresenter> walletServiceProvider;

  private final Provider<PassengerRepository> appRepositoryProvider;

  public InvoicePresenterMembersInjector(Provider<BookingPresenter> walletServiceProvider, Provider<PassengerRepository> appRepositoryProvider) {
    this.walletServiceProvider = walletServiceProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<InvoicePresenter> create(Provider<BookingPresenter> walletServiceProvider, Provider<PassengerRepository> appRepositoryProvider) {
    return new InvoicePresenterMembersInjector(walletServiceProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(InvoicePresenter instance) {
    // A null presenter fails at once with a NullPointerException, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, walletServiceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, appRepositoryProvider);
  }
}
