/*
 * Fills a GoodsAddressFragment's injected members: first the account repository through the shared
 * base-class injector, then the presenter from its provider. The component creates one instance
 * and reuses it for every inject call.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class GoodsAddressFragment_MembersInjector implements a_2<GoodsAddressFragment> {
  private final d.a.a_2<PassengerRepository> baseProvider;

  private final d.a.a_2<GoodsAddressPresenter> presenterProvider;

  public GoodsAddressFragment_MembersInjector(d.a.a_2<PassengerRepository> baseProvider, d.a.a_2<GoodsAddressPresenter> presenterProvider) {
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<GoodsAddressFragment> create(d.a.a_2<PassengerRepository> baseProvider, d.a.a_2<GoodsAddressPresenter> presenterProvider) {
    return new GoodsAddressFragment_MembersInjector(baseProvider, presenterProvider);
  }

  @Override
  public void a(GoodsAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, baseProvider);
    // Each call takes a fresh value from the provider; with the factory the component wires in,
    // that is a new presenter for each injection.
    instance.presenter = presenterProvider.get();
  }
}
