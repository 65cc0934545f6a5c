/*
 * Supplies the InvoiceView held by an InvoiceModule, returning the same object on every call.
 */
package com.zenmevex.passenger.module.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<InvoiceView> {
  private final InvoiceModule module;

  public ProvideViewFactory(InvoiceModule module) {
    this.module = module;
  }

  public static Factory<InvoiceView> create(InvoiceModule module) {
    return new ProvideViewFactory(module);
  }

  @Override
  public InvoiceView get() {
    // A module created with a null view makes this throw a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
