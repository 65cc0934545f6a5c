/*
 * Creates a new RoutePresenter on every get call. The constructor receives the view and the order
 * repository from their providers. The instance is then passed through the members injector, so
 * its inherited fields are set before it is returned. Construction has to come first because
 * member injection needs an existing instance.
 */
package com.zenmevex.passenger.module.route;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.order.OrderRepository;

import javax.inject.Provider;

public final class RoutePresenter_Factory implements Factory<RoutePresenter> {
  private final MembersInjector<RoutePresenter> membersInjector;

  private final Provider<RouteView> viewProvider;

  private final Provider<OrderRepository> repositoryProvider;

  public RoutePresenter_Factory(MembersInjector<RoutePresenter> membersInjector,
      Provider<RouteView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoutePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RoutePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<RoutePresenter> create(
      MembersInjector<RoutePresenter> membersInjector, Provider<RouteView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new RoutePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
