/*
 * Fills a MapFragment's injected fields from two providers. The inherited account repository field
 * is set through AuthBaseActivityMembersInjector, and the fragment's own presenter field is
 * assigned directly.
 */
package com.zenmevex.passenger.module.map;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<PassengerRepository> serviceProvider;

  private final Provider<MapPresenter> presenterProvider;

  public MapFragment_MembersInjector(
      Provider<PassengerRepository> serviceProvider,
      Provider<MapPresenter> presenterProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<PassengerRepository> serviceProvider,
      Provider<MapPresenter> presenterProvider) {
    return new MapFragment_MembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment fails here, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, serviceProvider);
    // get runs on every injection, so whether the fragment receives a new presenter each time
    // depends on presenterProvider.
    instance.presenter = presenterProvider.get();
  }
}
