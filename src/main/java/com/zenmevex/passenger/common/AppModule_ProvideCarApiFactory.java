/*
 * Factory for the CarApi service. Each get passes the PreferenceUtils from its provider to
 * AppModule.provideCarApi, which builds the service on the common base URL.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.CarApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarApiFactory implements Factory<CarApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideCarApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CarApi get() {
    // The prefs provider is asked on every get, so the provider decides whether the preferences
    // are shared or fresh.
    return Preconditions.checkNotNull(
        module.provideCarApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideCarApiFactory(module, prefsProvider);
  }
}
