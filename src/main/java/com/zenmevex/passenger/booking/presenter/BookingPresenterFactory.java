/*
 * Dagger factory that builds a BookingPresenter from three injected providers. Each get call asks
 * every provider for its value and constructs a new presenter, so the factory keeps no presenter
 * instance.
 */
package com.zenmevex.passenger.booking.presenter;

import android.content.Context;

import dagger.internal.Factory;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.order.OrderRepository;

import javax.inject.Provider;

public final class BookingPresenterFactory implements Factory<BookingPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<AddressRepository> repositoryProvider;
  private final Provider<OrderRepository> serviceProvider;

  public BookingPresenterFactory(
      Provider<Context> contextProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<OrderRepository> serviceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Providers are read in constructor-argument order: context, address repository, order
   * repository.
   */
  @Override
  public BookingPresenter get() {
    return new BookingPresenter(
        contextProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory; no provider is queried until get
   * is called.
   */
  public static Factory<BookingPresenter> create(
      Provider<Context> contextProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<OrderRepository> serviceProvider) {
    return new BookingPresenterFactory(contextProvider, repositoryProvider, serviceProvider);
  }
}
