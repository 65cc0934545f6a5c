/*
 * Builds a LocationRepository from the provided Context, then passes it with the members injector
 * to c_2.a and returns that result. create is a static shortcut to the constructor.
 */
package com.zenmevex.passenger.location;

import android.content.Context;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

public final class MapLocatorFactory implements b_2<LocationRepository> {
  private final a_2<LocationRepository> injector;
  private final d.a.a_2<Context> contextProvider;

  public MapLocatorFactory(a_2<LocationRepository> injector,
      d.a.a_2<Context> contextProvider) {
    this.injector = injector;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return c_2.a(injector, new LocationRepository(contextProvider.get()));
  }

  public static b_2<LocationRepository> create(
      a_2<LocationRepository> injector,
      d.a.a_2<Context> contextProvider) {
    return new MapLocatorFactory(injector, contextProvider);
  }
}
