/*
 * Builds a new CancelOrderReasonPresenter on every get. It takes the view, the order repository
 * and the home repository from their providers for the constructor, then runs the members injector
 * to fill the presenter's injected fields. The component creates it through create() and passes it
 * to the fragment injector as the presenter provider.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.order.OrderRepository;

import javax.inject.Provider;

public final class CancelOrderReasonPresenterFactory implements Factory<CancelOrderReasonPresenter> {
  private final MembersInjector<CancelOrderReasonPresenter> membersInjector;

  private final Provider<CancelOrderReasonView> viewProvider;

  private final Provider<OrderRepository> orderServiceProvider;

  private final Provider<HomeRepository> tagRepositoryProvider;

  public CancelOrderReasonPresenterFactory(
      MembersInjector<CancelOrderReasonPresenter> membersInjector, 
      Provider<CancelOrderReasonView> viewProvider, 
      Provider<OrderRepository> orderServiceProvider, 
      Provider<HomeRepository> tagRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public CancelOrderReasonPresenter get() {
    // Constructor dependencies are resolved first; field injection then runs on the finished
    // object, and injectMembers returns that same presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CancelOrderReasonPresenter(
            viewProvider.get(),
            orderServiceProvider.get(),
            tagRepositoryProvider.get()));
  }

  public static Factory<CancelOrderReasonPresenter> create(
      MembersInjector<CancelOrderReasonPresenter> membersInjector, 
      Provider<CancelOrderReasonView> viewProvider, 
      Provider<OrderRepository> orderServiceProvider, 
      Provider<HomeRepository> tagRepositoryProvider) {
    return new CancelOrderReasonPresenterFactory(membersInjector, viewProvider, orderServiceProvider, tagRepositoryProvider);
  }
}
