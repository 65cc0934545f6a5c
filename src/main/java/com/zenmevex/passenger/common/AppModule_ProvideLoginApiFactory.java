/*
 * Factory for the CarpoolApi service, which AppModule.provideLoginApi builds on the passenger v1
 * base URL with the preferences from the provider.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.CarpoolApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginApiFactory implements Factory<CarpoolApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideLoginApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CarpoolApi get() {
    // Nothing is cached here: each get asks the provider and the module again, and a null result
    // is rejected.
    return Preconditions.checkNotNull(
        module.provideLoginApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideLoginApiFactory(module, prefsProvider);
  }
}
