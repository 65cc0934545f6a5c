/*
 * Completes a CouponFragment after construction: it sets the account repository through the
 * AuthBaseActivity injector helper and assigns the presenter field from the presenter provider.
 */
package com.zenmevex.passenger.module.coupon;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class CouponFragmentMembersInjector implements MembersInjector<CouponFragment> {
  private final javax.inject.Provider<PassengerRepository> dataRepositoryProvider;

  private final javax.inject.Provider<CouponPresenter> presenterProvider;

  public CouponFragmentMembersInjector(javax.inject.Provider<PassengerRepository> dataRepositoryProvider,
      javax.inject.Provider<CouponPresenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponFragment> create(
      javax.inject.Provider<PassengerRepository> dataRepositoryProvider,
      javax.inject.Provider<CouponPresenter> presenterProvider) {
    return new CouponFragmentMembersInjector(dataRepositoryProvider, presenterProvider);
  }

  /**
   * Rejects a null fragment before using either provider. presenter is set by direct field access,
   * which needs that field visible in this package, and each call takes a new get() from
   * presenterProvider.
   */
  @Override
  public void injectMembers(CouponFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
