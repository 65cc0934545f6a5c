/*
 * Fills two CarpoolPresenter members after construction, passing the Provider objects themselves
 * rather than their values. The BookingPresenter provider goes to injectUserRepository, and the
 * PassengerRepository provider goes to injectAccountRepository.
 */
package com.zenmevex.passenger.module.home.carpool;

import dagger.MembersInjector;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class CarpoolPresenter_MembersInjector implements MembersInjector<CarpoolPresenter> {
  private final Provider<BookingPresenter> repoProvider;

  private final Provider<PassengerRepository> configProvider;

  public CarpoolPresenter_MembersInjector(
      Provider<BookingPresenter> repoProvider,
      Provider<PassengerRepository> configProvider) {
    this.repoProvider = repoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(CarpoolPresenter instance) {
    // A null instance fails at once with this message, before either injection runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, repoProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, configProvider);
  }

  public static MembersInjector<CarpoolPresenter> create(
      Provider<BookingPresenter> repoProvider,
      Provider<PassengerRepository> configProvider) {
    return new CarpoolPresenter_MembersInjector(repoProvider, configProvider);
  }
}
