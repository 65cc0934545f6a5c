/*
 * Exposes MessageModule's stored view to the graph; each get returns the same view that was passed
 * into the module.
 */
package com.zenmevex.passenger.module.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideViewFactory implements Factory<MessageView> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageView get() {
    // A null view from the module throws here, when the presenter is being built.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageView> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }
}
