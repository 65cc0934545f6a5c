/*
 * Fills RoutePresenter's inherited repositories after construction. injectMembers rejects a null
 * presenter. It then hands the user repository provider, followed by the account repository
 * provider, to BasePresenterMembersInjector. RoutePresenter_Factory runs this on every presenter
 * it creates.
 */
package com.zenmevex.passenger.module.route;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

import java.util.Objects;

public final class RoutePresenter_MembersInjector
    implements MembersInjector<RoutePresenter> {
  private final Provider<BookingPresenter> apiProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public RoutePresenter_MembersInjector(
      Provider<BookingPresenter> apiProvider,
      Provider<PassengerRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoutePresenter> create(
      Provider<BookingPresenter> apiProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new RoutePresenter_MembersInjector(apiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RoutePresenter instance) {
    // A null presenter throws before either repository provider is handed on.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, apiProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, repositoryProvider);
  }
}
