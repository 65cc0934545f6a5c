/*
 * Fills the inherited fields of a LoginPresenter that already exists, using two providers kept
 * from construction. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs. That method hands each provider to a static helper in
 * BasePresenterMembersInjector, first for the user repository field and then for the account
 * repository field.
 */
package com.zenmevex.passenger.module.login;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;


public final class LoginMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<BookingPresenter> repositoryProvider;

  private final Provider<PassengerRepository> serviceProvider;

  public LoginMembersInjector(
      Provider<BookingPresenter> repositoryProvider,
      Provider<PassengerRepository> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<BookingPresenter> repositoryProvider,
      Provider<PassengerRepository> serviceProvider) {
    return new LoginMembersInjector(repositoryProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance fails here, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, serviceProvider);
  }
}
