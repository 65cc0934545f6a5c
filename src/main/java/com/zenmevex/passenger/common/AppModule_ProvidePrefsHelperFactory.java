/*
 * Factory for PreferenceUtils. Each get takes a Context from its provider and passes it to
 * AppModule.providePrefsHelper, which constructs a new PreferenceUtils around it, so this factory
 * does not cache the result.
 */
package com.zenmevex.passenger.common;

import android.content.Context;

import com.zenmevex.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsHelperFactory implements Factory<PreferenceUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrefsHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceUtils get() {
    // A constructor call never yields null, so this check passes whenever the module returns
    // normally.
    return Preconditions.checkNotNull(
        module.providePrefsHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceUtils> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePrefsHelperFactory(module, contextProvider);
  }
}
