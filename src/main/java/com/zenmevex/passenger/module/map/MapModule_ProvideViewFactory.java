/*
 * Supplies the MapFragmentView from a MapModule on each get call, with no caching.
 */
package com.zenmevex.passenger.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideViewFactory implements Factory<MapFragmentView> {
  private final MapModule module;

  public MapModule_ProvideViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapFragmentView get() {
    // A module built with a null view is accepted at construction but fails here with a
    // NullPointerException on the first get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapFragmentView> create(MapModule module) {
    return new MapModule_ProvideViewFactory(module);
  }
}
