/*
 * Fills FlightNoActivity's flightNoRepository field from its HomeRepository Provider each time
 * injectMembers runs, and rejects a null instance with NullPointerException. The activity's
 * onCreate calls inject before loading flight numbers, because every handler reads this field.
 */
package com.zenmevex.passenger.module.flightno;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.repository.home.HomeRepository;

public final class FlightNoActivity_MembersInjector implements MembersInjector<FlightNoActivity> {
  private final Provider<HomeRepository> repositoryProvider;

  public FlightNoActivity_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FlightNoActivity> create(
      Provider<HomeRepository> repositoryProvider) {
    return new FlightNoActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FlightNoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.flightNoRepository = repositoryProvider.get();
  }

}
