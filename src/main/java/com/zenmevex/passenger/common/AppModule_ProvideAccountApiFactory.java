/*
 * Factory for the AccountApi Retrofit service. Each get takes the current PreferenceUtils from its
 * provider and asks AppModule.provideAccountApi to build the service on the passenger api base
 * URL.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideAccountApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AccountApi get() {
    // A null service is turned into an exception here rather than passed on.
    return Preconditions.checkNotNull(
        module.provideAccountApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideAccountApiFactory(module, prefsProvider);
  }
}
