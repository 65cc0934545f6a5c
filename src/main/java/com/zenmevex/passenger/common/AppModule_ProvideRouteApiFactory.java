/*
 * Factory for the OrderApi service, which AppModule.provideRouteApi builds on the order token base
 * URL from the provider's preferences.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.OrderApi;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRouteApiFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideRouteApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OrderApi get() {
    // Both the provider lookup and the module call run on every get, and a null service is
    // rejected with the shown message.
    return Preconditions.checkNotNull(
        module.provideRouteApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideRouteApiFactory(module, prefsProvider);
  }
}
