/*
 * Factory for the PassengerApi service, which AppModule.provideUserApi builds on the token base
 * URL with the preferences from the provider.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserApiFactory implements Factory<PassengerApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideUserApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PassengerApi get() {
    // The preferences are looked up before the module call on every get, and a null service raises
    // an exception.
    return Preconditions.checkNotNull(
        module.provideUserApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideUserApiFactory(module, prefsProvider);
  }
}
