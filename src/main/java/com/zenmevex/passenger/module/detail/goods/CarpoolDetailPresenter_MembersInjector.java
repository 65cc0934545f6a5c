/*
 * Sets the two base-presenter fields on a CarpoolDetailPresenter through
 * BasePresenterMembersInjector, using one BookingPresenter provider and one PassengerRepository
 * provider.
 */
package com.zenmevex.passenger.module.detail.goods;

import dagger.MembersInjector;
import javax.inject.Provider;


import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class CarpoolDetailPresenter_MembersInjector implements MembersInjector<CarpoolDetailPresenter> {
  private final Provider<BookingPresenter> userRepositoryProvider;

  private final Provider<PassengerRepository> accountRepositoryProvider;

  public CarpoolDetailPresenter_MembersInjector(
      Provider<BookingPresenter> userRepositoryProvider, Provider<PassengerRepository> accountRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<CarpoolDetailPresenter> create(
      Provider<BookingPresenter> userRepositoryProvider, Provider<PassengerRepository> accountRepositoryProvider) {
    return new CarpoolDetailPresenter_MembersInjector(userRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is touched. The providers
   * themselves are passed on, so BasePresenterMembersInjector decides when to resolve them.
   */
  @Override
  public void injectMembers(CarpoolDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, accountRepositoryProvider);
  }
}
