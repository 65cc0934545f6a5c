package com.zenmevex.passenger.repository;

import android.content.Context;

import c.b.b_2;

import com.zenmevex.passenger.repository.local.LocalPassengerDataSource;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSource;
import com.zenmevex.utils.PreferenceUtils;

import d.a.a_2;

public final class PassengerRepositoryFactory implements b_2<PassengerRepository> {
  private final a_2<LocalPassengerDataSource> localProvider;

  private final a_2<RemotePassengerDataSource> remoteProvider;

  private final a_2<Context> contextProvider;

  private final a_2<PreferenceUtils> sessionStoreProvider;

  public PassengerRepositoryFactory(
      a_2<LocalPassengerDataSource> localProvider,
      a_2<RemotePassengerDataSource> remoteProvider,
      a_2<Context> contextProvider,
      a_2<PreferenceUtils> sessionStoreProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public PassengerRepository get() {
    return new PassengerRepository(
        localProvider.get(),
        remoteProvider.get(),
        contextProvider.get(),
        sessionStoreProvider.get());
  }

  public static b_2<PassengerRepository> create(
      a_2<LocalPassengerDataSource> localProvider,
      a_2<RemotePassengerDataSource> remoteProvider,
      a_2<Context> contextProvider,
      a_2<PreferenceUtils> sessionStoreProvider) {
    return new PassengerRepositoryFactory(
        localProvider, remoteProvider, contextProvider, sessionStoreProvider);
  }
}
