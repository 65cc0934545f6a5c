/*
 * Dagger factory that builds a HomeRepository through its constructor and then runs the members
 * injector on it. Both steps take a PreferenceUtils from cacheProvider, so cache is assigned twice
 * for each instance.
 */
package com.zenmevex.passenger.repository.home;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  private final MembersInjector<HomeRepository> membersInjector;

  private final Provider<AccountApi> repositoryProvider;

  private final Provider<PreferenceUtils> cacheProvider;

  public HomeRepositoryFactory(MembersInjector<HomeRepository> membersInjector, Provider<AccountApi> repositoryProvider, Provider<PreferenceUtils> cacheProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public HomeRepository get() {
    // The constructor receives its arguments first, and injectMembers then runs on the new object,
    // so the injector's field assignment overwrites the constructor's. Each get() yields a new
    // repository.
    return MembersInjectors.injectMembers(
        membersInjector, new HomeRepository(repositoryProvider.get(), cacheProvider.get()));
  }

  public static Factory<HomeRepository> create(MembersInjector<HomeRepository> membersInjector, Provider<AccountApi> repositoryProvider, Provider<PreferenceUtils> cacheProvider) {
    return new HomeRepositoryFactory(membersInjector, repositoryProvider, cacheProvider);
  }
}
