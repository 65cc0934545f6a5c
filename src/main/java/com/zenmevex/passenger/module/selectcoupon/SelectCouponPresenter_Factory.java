/*
 * Creates a SelectCouponPresenter on every get. It builds the presenter through its constructor,
 * with a view and an account repository from the providers, then runs the members injector to fill
 * the fields the constructor does not take. Nothing is cached, so a caller that needs one shared
 * presenter must keep the result.
 */
package com.zenmevex.passenger.module.selectcoupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class SelectCouponPresenter_Factory implements Factory<SelectCouponPresenter> {
  private final MembersInjector<SelectCouponPresenter> membersInjector;

  private final javax.inject.Provider<SelectCouponView> viewProvider;

  private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;

  public SelectCouponPresenter_Factory(
      MembersInjector<SelectCouponPresenter> membersInjector,
      javax.inject.Provider<SelectCouponView> viewProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SelectCouponPresenter get() {
    // The constructor runs first and field injection second, so the fields inherited from
    // BasePresenter are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new SelectCouponPresenter(viewProvider.get(), accountRepositoryProvider.get()));
  }

  public static Factory<SelectCouponPresenter> create(
      MembersInjector<SelectCouponPresenter> membersInjector,
      javax.inject.Provider<SelectCouponView> viewProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new SelectCouponPresenter_Factory(
        membersInjector, viewProvider, accountRepositoryProvider);
  }
}
