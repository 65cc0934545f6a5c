package com.zenmevex.passenger.repository.local;

import c.b.b_2;

import com.zenmevex.utils.PreferenceUtils;

import d.a.a_2;

public final class LocalPassengerDataSourceFactory implements b_2<LocalPassengerDataSource> {
  private final a_2<PreferenceUtils> sessionStoreProvider;

  public LocalPassengerDataSourceFactory(a_2<PreferenceUtils> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public LocalPassengerDataSource get() {
    return new LocalPassengerDataSource(sessionStoreProvider.get());
  }

  public static b_2<LocalPassengerDataSource> create(
      a_2<PreferenceUtils> sessionStoreProvider) {
    return new LocalPassengerDataSourceFactory(sessionStoreProvider);
  }
}
