/*
 * Sets the HomePresenter fields declared by BasePresenter by passing the BookingPresenter and
 * PassengerRepository providers to BasePresenterMembersInjector. HomePresenter_Factory runs it
 * right after constructing each presenter.
 */
package com.zenmevex.passenger.module.home.controls;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<BookingPresenter> homeStateProvider;

  private final Provider<PassengerRepository> sessionProvider;

  public HomePresenter_MembersInjector(
      Provider<BookingPresenter> homeStateProvider,
      Provider<PassengerRepository> sessionProvider) {
    this.homeStateProvider = homeStateProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<BookingPresenter> homeStateProvider,
      Provider<PassengerRepository> sessionProvider) {
    return new HomePresenter_MembersInjector(homeStateProvider, sessionProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null presenter fails here before either base injector is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // homeStateProvider goes to injectUserRepository and sessionProvider to
    // injectAccountRepository; both receive the providers themselves, not their values.
    BasePresenterMembersInjector.injectUserRepository(instance, homeStateProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, sessionProvider);
  }
}
