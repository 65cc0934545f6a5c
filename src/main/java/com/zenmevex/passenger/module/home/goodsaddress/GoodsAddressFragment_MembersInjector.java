/*
 * Fills a GoodsAddressFragment's injected members: first the account repository through the shared
 * base-class injector, then the presenter from its provider. The component creates one instance
 * and reuses it for every inject call.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressFragment_MembersInjector implements MembersInjector<GoodsAddressFragment> {
  private final Provider<PassengerRepository> baseProvider;

  private final Provider<GoodsAddressPresenter> presenterProvider;

  public GoodsAddressFragment_MembersInjector(Provider<PassengerRepository> baseProvider, Provider<GoodsAddressPresenter> presenterProvider) {
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsAddressFragment> create(Provider<PassengerRepository> baseProvider, Provider<GoodsAddressPresenter> presenterProvider) {
    return new GoodsAddressFragment_MembersInjector(baseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodsAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, baseProvider);
    // Each call takes a fresh value from the provider; with the factory the component wires in,
    // that is a new presenter for each injection.
    instance.presenter = presenterProvider.get();
  }
}
