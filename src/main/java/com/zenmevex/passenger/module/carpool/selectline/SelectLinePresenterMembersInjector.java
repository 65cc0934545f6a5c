/*
 * Fills the fields a SelectLinePresenter inherits from BasePresenter. It uses the shared
 * base-class injector helpers and the two providers given to the constructor or to create.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectLinePresenterMembersInjector implements MembersInjector<SelectLinePresenter> {
  private final Provider<BookingPresenter> navigatorProvider;

  private final Provider<PassengerRepository> dataProvider;

  public SelectLinePresenterMembersInjector(Provider<BookingPresenter> navigatorProvider, Provider<PassengerRepository> dataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SelectLinePresenter> create(Provider<BookingPresenter> navigatorProvider, Provider<PassengerRepository> dataProvider) {
    return new SelectLinePresenterMembersInjector(navigatorProvider, dataProvider);
  }

  @Override
  public void injectMembers(SelectLinePresenter instance) {
    // A null presenter is rejected with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // navigatorProvider, which yields a BookingPresenter, goes to injectUserRepository;
    // dataProvider goes to injectAccountRepository.
    BasePresenterMembersInjector.injectUserRepository(instance, navigatorProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataProvider);
  }
}
