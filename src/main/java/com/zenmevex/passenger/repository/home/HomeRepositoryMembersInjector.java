/*
 * Fills HomeRepository's package-private cache field from a PreferenceUtils provider after the
 * object already exists.
 */
package com.zenmevex.passenger.repository.home;

import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeRepositoryMembersInjector implements MembersInjector<HomeRepository> {
  private final Provider<PreferenceUtils> cacheProvider;

  public HomeRepositoryMembersInjector(Provider<PreferenceUtils> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(HomeRepository instance) {
    // A null instance throws NullPointerException with this message before the provider is
    // consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.cache = cacheProvider.get();
  }

  public static MembersInjector<HomeRepository> create(Provider<PreferenceUtils> cacheProvider) {
    return new HomeRepositoryMembersInjector(cacheProvider);
  }
}
