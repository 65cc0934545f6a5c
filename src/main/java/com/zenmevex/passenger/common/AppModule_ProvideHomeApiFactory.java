/*
 * Factory for the OrderApi2 service, which AppModule.provideHomeApi builds on the passenger v2
 * base URL from the preferences the provider hands out.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeApiFactory implements Factory<OrderApi2> {
  private final AppModule module;

  private final Provider<PreferenceUtils> prefsProvider;

  public AppModule_ProvideHomeApiFactory(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OrderApi2 get() {
    // Fails with a NullPointerException that carries the shown message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHomeApi(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi2> create(AppModule module, Provider<PreferenceUtils> prefsProvider) {
    return new AppModule_ProvideHomeApiFactory(module, prefsProvider);
  }
}
