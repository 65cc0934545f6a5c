package com.zenmevex.passenger.booking.presenter;

import android.content.Context;

import c.b.b_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.order.OrderRepository;

import d.a.a_2;

public final class BookingPresenterFactory implements b_2<BookingPresenter> {
  private final a_2<Context> contextProvider;
  private final a_2<AddressRepository> repositoryProvider;
  private final a_2<OrderRepository> serviceProvider;

  public BookingPresenterFactory(
      a_2<Context> contextProvider,
      a_2<AddressRepository> repositoryProvider,
      a_2<OrderRepository> serviceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookingPresenter get() {
    return new BookingPresenter(
        contextProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  public static b_2<BookingPresenter> create(
      a_2<Context> contextProvider,
      a_2<AddressRepository> repositoryProvider,
      a_2<OrderRepository> serviceProvider) {
    return new BookingPresenterFactory(contextProvider, repositoryProvider, serviceProvider);
  }
}
