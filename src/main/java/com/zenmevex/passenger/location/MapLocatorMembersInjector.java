/*
 * Assigns LocationRepository's preferences field from preferencesProvider.get() each time a is
 * called. A null instance is rejected with a NullPointerException by Objects.requireNonNull.
 */
package com.zenmevex.passenger.location;

import c.a_2;

import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class MapLocatorMembersInjector implements a_2<LocationRepository> {
  private final d.a.a_2<PreferenceUtils> preferencesProvider;

  public MapLocatorMembersInjector(d.a.a_2<PreferenceUtils> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void a(LocationRepository instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.preferences = preferencesProvider.get();
  }

  public static a_2<LocationRepository> create(
      d.a.a_2<PreferenceUtils> preferencesProvider) {
    return new MapLocatorMembersInjector(preferencesProvider);
  }
}
