/*
 * Fills a GoodsHomeFragment's injected members. The inherited account repository is set through
 * AuthBaseActivityMembersInjector, and the presenter field is set from presenterProvider. It keeps
 * only the two providers it was created with and resolves them on each injectMembers call, so
 * every injection asks presenterProvider for a presenter again.
 */
package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsHomeFragment_MembersInjector implements MembersInjector<GoodsHomeFragment> {
  private final Provider<PassengerRepository> repoProvider;

  private final Provider<GoodsOrderPresenter> presenterProvider;

  public GoodsHomeFragment_MembersInjector(
      Provider<PassengerRepository> repoProvider,
      Provider<GoodsOrderPresenter> presenterProvider) {
    this.repoProvider = repoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsHomeFragment> create(
      Provider<PassengerRepository> repoProvider,
      Provider<GoodsOrderPresenter> presenterProvider) {
    return new GoodsHomeFragment_MembersInjector(repoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodsHomeFragment instance) {
    // A null instance fails before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, repoProvider);
    instance.presenter = presenterProvider.get();
  }
}
