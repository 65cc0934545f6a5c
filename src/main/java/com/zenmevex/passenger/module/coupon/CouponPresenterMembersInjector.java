/*
 * Fills the base-presenter fields of an already constructed CouponPresenter by handing a
 * BookingPresenter provider and a PassengerRepository provider to the BasePresenterMembersInjector
 * helpers.
 */
package com.zenmevex.passenger.module.coupon;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class CouponPresenterMembersInjector implements MembersInjector<CouponPresenter> {
  private final javax.inject.Provider<BookingPresenter> apiService;

  private final javax.inject.Provider<PassengerRepository> dataRepository;

  public CouponPresenterMembersInjector(javax.inject.Provider<BookingPresenter> apiService,
      javax.inject.Provider<PassengerRepository> dataRepository) {
    this.apiService = apiService;
    this.dataRepository = dataRepository;
  }

  public static MembersInjector<CouponPresenter> create(
      javax.inject.Provider<BookingPresenter> apiService,
      javax.inject.Provider<PassengerRepository> dataRepository) {
    return new CouponPresenterMembersInjector(apiService, dataRepository);
  }

  /**
   * Fails with NullPointerException on a null presenter before either helper runs. The
   * BookingPresenter provider then goes to injectUserRepository and the PassengerRepository
   * provider to injectAccountRepository.
   */
  @Override
  public void injectMembers(CouponPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, apiService);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataRepository);
  }
}
