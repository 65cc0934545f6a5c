/*
 * Factory for the FareApi service, which AppModule.provideOrderApi builds on the common v2 base
 * URL using the preferences its provider supplies.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<FareApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FareApi get() {
    // Each get repeats the provider lookup and the module call, and rejects a null service.
    return Preconditions.checkNotNull(
        module.provideOrderApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FareApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideOrderApiFactory(module, prefsProvider);
  }
}
