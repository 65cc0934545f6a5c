/*
 * Builds a LocationRepository from the provided Context, then passes it with the members injector
 * to MembersInjectors.injectMembers and returns that result. create is a static shortcut to the constructor.
 */
package com.zenmevex.passenger.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapLocatorFactory implements Factory<LocationRepository> {
  private final MembersInjector<LocationRepository> injector;
  private final Provider<Context> contextProvider;

  public MapLocatorFactory(MembersInjector<LocationRepository> injector,
      Provider<Context> contextProvider) {
    this.injector = injector;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return MembersInjectors.injectMembers(injector, new LocationRepository(contextProvider.get()));
  }

  public static Factory<LocationRepository> create(
      MembersInjector<LocationRepository> injector,
      Provider<Context> contextProvider) {
    return new MapLocatorFactory(injector, contextProvider);
  }
}
