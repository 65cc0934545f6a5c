/*
 * Factory for the ExpressApi service, which AppModule.providePayApi builds on the same passenger
 * api base URL as the AccountApi.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.ExpressApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePayApiFactory implements Factory<ExpressApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvidePayApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ExpressApi get() {
    // The preferences come from the provider on each call, and a null service raises an exception
    // with the shown message.
    return Preconditions.checkNotNull(
        module.providePayApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpressApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvidePayApiFactory(module, prefsProvider);
  }
}
