/*
 * Injects RouteFragment in two steps. The account repository provider is first handed to
 * AuthBaseActivityMembersInjector.injectAccountRepository. Then presenter is taken from its
 * provider. With the factory that DaggerRouteComponent passes in, every injectMembers call builds
 * a new RoutePresenter.
 */
package com.zenmevex.passenger.module.route;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class RouteFragment_MembersInjector
    implements MembersInjector<RouteFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<RoutePresenter> presenterProvider;

  public RouteFragment_MembersInjector(
      Provider<PassengerRepository> repositoryProvider,
      Provider<RoutePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteFragment> create(
      Provider<PassengerRepository> repositoryProvider,
      Provider<RoutePresenter> presenterProvider) {
    return new RouteFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass fields are injected first, then the fragment's own presenter field.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
