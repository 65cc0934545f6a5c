/*
 * Sets a GoodsAddressPresenter's base-class fields after construction by passing its two providers
 * to BasePresenterMembersInjector. The component supplies these from its route-state and
 * repository providers. It holds providers, not values, so each injection reads whatever they
 * supply at that moment.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressPresenter_MembersInjector implements MembersInjector<GoodsAddressPresenter> {
  private final Provider<BookingPresenter> repositoryProvider;

  private final Provider<PassengerRepository> viewProvider;

  public GoodsAddressPresenter_MembersInjector(Provider<BookingPresenter> repositoryProvider, Provider<PassengerRepository> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<GoodsAddressPresenter> create(Provider<BookingPresenter> repositoryProvider, Provider<PassengerRepository> viewProvider) {
    return new GoodsAddressPresenter_MembersInjector(repositoryProvider, viewProvider);
  }

  @Override
  public void injectMembers(GoodsAddressPresenter instance) {
    // A null presenter fails with NullPointerException before either injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call receives the provider itself rather than a value taken from it.
    BasePresenterMembersInjector.injectUserRepository(instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, viewProvider);
  }
}
