/*
 * Turns PersonModule into a provider of PersonView that returns whatever view the module holds on
 * each get().
 */
package com.zenmevex.passenger.module.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvideViewFactory implements Factory<PersonView> {
  private final PersonModule module;

  public PersonModule_ProvideViewFactory(PersonModule module) {
    this.module = module;
  }

  @Override
  public PersonView get() {
    // A module built with a null view does not fail when it is created, but here, on the first
    // get(), with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonView> create(PersonModule module) {
    return new PersonModule_ProvideViewFactory(module);
  }
}
