/*
 * Dagger factory that builds a new AddressRepository on each get call, taking one instance from
 * each of its three providers. Whether those instances are shared depends on how the providers are
 * scoped, not on this class.
 */
package com.zenmevex.passenger.repository.address;

import dagger.internal.Factory;

import com.zenmevex.passenger.repository.address.local.AddressLocalSource;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSource;
import com.zenmevex.passenger.location.LocationRepository;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  private final Provider<AddressLocalSource> localSourceProvider;

  private final Provider<AddressRemoteSource> remoteSourceProvider;

  private final Provider<LocationRepository> locatorProvider;

  public AddressRepositoryFactory(
      Provider<AddressLocalSource> localSourceProvider,
      Provider<AddressRemoteSource> remoteSourceProvider,
      Provider<LocationRepository> locatorProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public AddressRepository get() {
    // Provider order matches the constructor: local source, remote source, then locator.
    return new AddressRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), locatorProvider.get());
  }

  /**
   * Static creator that only stores the providers; nothing is built until get is called.
   */
  public static Factory<AddressRepository> create(
      Provider<AddressLocalSource> localSourceProvider,
      Provider<AddressRemoteSource> remoteSourceProvider,
      Provider<LocationRepository> locatorProvider) {
    return new AddressRepositoryFactory(localSourceProvider, remoteSourceProvider, locatorProvider);
  }
}
