package com.zenmevex.passenger.module.costdetail;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.order.OrderRepository;

public final class CostDetailPresenterFactory implements b_2<CostDetailPresenter> {
  private final a_2<CostDetailPresenter> membersInjector;

  private final d.a.a_2<CostDetailView> viewProvider;

  private final d.a.a_2<OrderRepository> costRepositoryProvider;

  private final d.a.a_2<CarpoolRepository> repositoryProvider;

  public CostDetailPresenterFactory(
      a_2<CostDetailPresenter> membersInjector, 
      d.a.a_2<CostDetailView> viewProvider, 
      d.a.a_2<OrderRepository> costRepositoryProvider, 
      d.a.a_2<CarpoolRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.costRepositoryProvider = costRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    return c_2.a(
        membersInjector, 
        new CostDetailPresenter(
            viewProvider.get(), costRepositoryProvider.get(), repositoryProvider.get()));
  }

  public static b_2<CostDetailPresenter> create(
      a_2<CostDetailPresenter> membersInjector, 
      d.a.a_2<CostDetailView> viewProvider, 
      d.a.a_2<OrderRepository> costRepositoryProvider, 
      d.a.a_2<CarpoolRepository> repositoryProvider) {
    return new CostDetailPresenterFactory(membersInjector, viewProvider, costRepositoryProvider, repositoryProvider);
  }
}
