/*
 * Factory for the SpecialOrderApi service, which AppModule.provideMessageApi builds on the
 * passenger v1 base URL, the same base the CarpoolApi uses.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.SpecialOrderApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMessageApiFactory implements Factory<SpecialOrderApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideMessageApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SpecialOrderApi get() {
    // The preferences are fetched from the provider first and then handed to the module, and a
    // null result ends in an exception.
    return Preconditions.checkNotNull(
        module.provideMessageApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialOrderApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideMessageApiFactory(module, prefsProvider);
  }
}
