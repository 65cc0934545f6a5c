/*
 * Fills the fields an InformationPresenter inherits from its base class, using the two providers
 * given at creation. The static helpers of the base-class injector do the actual assignment.
 */
package com.zenmevex.passenger.module.invoice.information;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenterMembersInjector
    implements MembersInjector<InformationPresenter> {
  private final Provider<BookingPresenter> userApi;

  private final Provider<PassengerRepository>
      repository;

  public InformationPresenterMembersInjector(
      Provider<BookingPresenter> userApi,
      Provider<PassengerRepository>
          repository) {
    this.userApi = userApi;
    this.repository = repository;
  }

  public static MembersInjector<InformationPresenter> create(
      Provider<BookingPresenter> userApi,
      Provider<PassengerRepository>
          repository) {
    return new InformationPresenterMembersInjector(userApi, repository);
  }

  @Override
  public void injectMembers(InformationPresenter instance) {
    // Null is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every injection, each from its own provider call.
    BasePresenterMembersInjector.injectUserRepository(instance, userApi);
    BasePresenterMembersInjector.injectAccountRepository(instance, repository);
  }
}
