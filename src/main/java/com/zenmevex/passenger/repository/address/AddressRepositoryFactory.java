package com.zenmevex.passenger.repository.address;

import c.b.b_2;

import com.zenmevex.passenger.repository.address.local.AddressLocalSource;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSource;
import com.zenmevex.passenger.repository.location.LocationRepository;

import d.a.a_2;

public final class AddressRepositoryFactory implements b_2<AddressRepository> {
  private final a_2<AddressLocalSource> localSourceProvider;

  private final a_2<AddressRemoteSource> remoteSourceProvider;

  private final a_2<LocationRepository> locatorProvider;

  public AddressRepositoryFactory(
      a_2<AddressLocalSource> localSourceProvider,
      a_2<AddressRemoteSource> remoteSourceProvider,
      a_2<LocationRepository> locatorProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public AddressRepository get() {
    return new AddressRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), locatorProvider.get());
  }

  public static b_2<AddressRepository> create(
      a_2<AddressLocalSource> localSourceProvider,
      a_2<AddressRemoteSource> remoteSourceProvider,
      a_2<LocationRepository> locatorProvider) {
    return new AddressRepositoryFactory(localSourceProvider, remoteSourceProvider, locatorProvider);
  }
}
