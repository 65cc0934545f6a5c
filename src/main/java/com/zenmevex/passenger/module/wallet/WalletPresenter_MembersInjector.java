/*
 * Field injector for WalletPresenter that passes its two providers to BasePresenterMembersInjector
 * for the base class fields.
 */
package com.zenmevex.passenger.module.wallet;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
  private final Provider<BookingPresenter> dataService;

  private final Provider<PassengerRepository> apiService;

  public WalletPresenter_MembersInjector(
      Provider<BookingPresenter> dataService, Provider<PassengerRepository> apiService) {

    this.dataService = dataService;
    this.apiService = apiService;
  }

  public static MembersInjector<WalletPresenter> create(
      Provider<BookingPresenter> dataService, Provider<PassengerRepository> apiService) {

    return new WalletPresenter_MembersInjector(dataService, apiService);
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    // A null presenter is rejected with a NullPointerException carrying this message before either
    // helper is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // dataService goes to the user repository helper and apiService to the account repository
    // helper; the two providers are passed through without being resolved here.
    BasePresenterMembersInjector.injectUserRepository(instance, dataService);
    BasePresenterMembersInjector.injectAccountRepository(instance, apiService);
  }
}
