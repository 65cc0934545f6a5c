/*
 * Supplies the module's stored view to the graph, returning the same instance on every call.
 */
package com.zenmevex.passenger.module.invoice.information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationViewFactory implements Factory<InformationView> {

  private final InformationModule module;

  public InformationViewFactory(InformationModule module) {
    this.module = module;
  }

  public static Factory<InformationView> create(InformationModule module) {
    return new InformationViewFactory(module);
  }

  @Override
  public InformationView get() {
    // A module built with a null view fails here, at injection time, with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
