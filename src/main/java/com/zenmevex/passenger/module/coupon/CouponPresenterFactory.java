/*
 * Produces CouponPresenter instances. Each get() reads a view and an AccountRepository from their
 * providers and constructs a new presenter with them. It then passes the presenter through the
 * members injector to fill its base fields before returning it.
 */
package com.zenmevex.passenger.module.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;

  private final javax.inject.Provider<CouponView> viewProvider;

  private final javax.inject.Provider<AccountRepository> dataSourceProvider;

  public CouponPresenterFactory(MembersInjector<CouponPresenter> membersInjector,
      javax.inject.Provider<CouponView> viewProvider,
      javax.inject.Provider<AccountRepository> dataSourceProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> membersInjector,
      javax.inject.Provider<CouponView> viewProvider,
      javax.inject.Provider<AccountRepository> dataSourceProvider) {
    return new CouponPresenterFactory(membersInjector, viewProvider, dataSourceProvider);
  }

  /**
   * Nothing is cached, so two calls return two distinct presenters; constructor arguments are
   * resolved before member injection runs.
   */
  @Override
  public CouponPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CouponPresenter(viewProvider.get(),
        dataSourceProvider.get()));
  }
}
