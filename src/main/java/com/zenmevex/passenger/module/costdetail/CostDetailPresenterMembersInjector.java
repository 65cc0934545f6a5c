/*
 * Fills the base-presenter fields of a CostDetailPresenter that is already constructed. It keeps a
 * BookingPresenter provider and a PassengerRepository provider and passes each to the matching
 * BasePresenterMembersInjector helper.
 */
package com.zenmevex.passenger.module.costdetail;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class CostDetailPresenterMembersInjector implements MembersInjector<CostDetailPresenter> {
  private final javax.inject.Provider<BookingPresenter> apiServiceProvider;

  private final javax.inject.Provider<PassengerRepository> dataRepositoryProvider;

  public CostDetailPresenterMembersInjector(
      javax.inject.Provider<BookingPresenter> apiServiceProvider,
      javax.inject.Provider<PassengerRepository> dataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<CostDetailPresenter> create(
      javax.inject.Provider<BookingPresenter> apiServiceProvider,
      javax.inject.Provider<PassengerRepository> dataRepositoryProvider) {
    return new CostDetailPresenterMembersInjector(apiServiceProvider, dataRepositoryProvider);
  }

  /**
   * A null instance fails with NullPointerException before either provider is touched. The
   * BookingPresenter provider then goes to injectUserRepository and the PassengerRepository
   * provider to injectAccountRepository.
   */
  @Override
  public void injectMembers(CostDetailPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, apiServiceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataRepositoryProvider);
  }
}
