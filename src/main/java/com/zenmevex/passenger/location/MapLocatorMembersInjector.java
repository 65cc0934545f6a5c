/*
 * Assigns LocationRepository's preferences field from preferencesProvider.get() each time injectMembers is
 * called. A null instance is rejected with a NullPointerException by Objects.requireNonNull.
 */
package com.zenmevex.passenger.location;

import dagger.MembersInjector;

import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

import javax.inject.Provider;

public final class MapLocatorMembersInjector implements MembersInjector<LocationRepository> {
  private final Provider<PreferenceUtils> preferencesProvider;

  public MapLocatorMembersInjector(Provider<PreferenceUtils> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<LocationRepository> create(
      Provider<PreferenceUtils> preferencesProvider) {
    return new MapLocatorMembersInjector(preferencesProvider);
  }
}
