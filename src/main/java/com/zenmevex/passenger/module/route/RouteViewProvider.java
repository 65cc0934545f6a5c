/*
 * Factory that supplies the RouteView stored in a RouteModule. get asks the module on every call
 * and throws if it returns null, so a module built with a null view fails at injection time.
 */
package com.zenmevex.passenger.module.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteViewProvider implements Factory<RouteView> {
  private final RouteModule module;

  public RouteViewProvider(RouteModule module) {
    this.module = module;
  }

  @Override
  public RouteView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteView> create(RouteModule module) {
    return new RouteViewProvider(module);
  }
}
