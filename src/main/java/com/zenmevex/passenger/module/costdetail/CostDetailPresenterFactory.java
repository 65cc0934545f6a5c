/*
 * Creates a new CostDetailPresenter on each get call. It takes the view, OrderRepository and
 * CarpoolRepository from their providers and passes them to the constructor in that order. The
 * members injector then fills the inherited fields before the presenter is returned. create simply
 * calls the constructor.
 */
package com.zenmevex.passenger.module.costdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.order.OrderRepository;

public final class CostDetailPresenterFactory implements Factory<CostDetailPresenter> {
  private final MembersInjector<CostDetailPresenter> membersInjector;

  private final javax.inject.Provider<CostDetailView> viewProvider;

  /**
   * Yields the OrderRepository used for loading costs; repositoryProvider yields the
   * CarpoolRepository used for estimates.
   */
  private final javax.inject.Provider<OrderRepository> costRepositoryProvider;

  private final javax.inject.Provider<CarpoolRepository> repositoryProvider;

  public CostDetailPresenterFactory(
      MembersInjector<CostDetailPresenter> membersInjector, 
      javax.inject.Provider<CostDetailView> viewProvider, 
      javax.inject.Provider<OrderRepository> costRepositoryProvider, 
      javax.inject.Provider<CarpoolRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.costRepositoryProvider = costRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, 
        new CostDetailPresenter(
            viewProvider.get(), costRepositoryProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CostDetailPresenter> create(
      MembersInjector<CostDetailPresenter> membersInjector, 
      javax.inject.Provider<CostDetailView> viewProvider, 
      javax.inject.Provider<OrderRepository> costRepositoryProvider, 
      javax.inject.Provider<CarpoolRepository> repositoryProvider) {
    return new CostDetailPresenterFactory(membersInjector, viewProvider, costRepositoryProvider, repositoryProvider);
  }
}
