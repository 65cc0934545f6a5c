package com.zenmevex.passenger.module.carpool.selectline;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;

public final class SelectLinePresenterFactory implements b_2<SelectLinePresenter> {
  private final a_2<SelectLinePresenter> membersInjector;

  private final d.a.a_2<SelectLineView> moduleProvider;

  private final d.a.a_2<CarpoolRepository> repositoryProvider;

  private final d.a.a_2<AddressRepository> navigatorProvider;

  private final d.a.a_2<BookingPresenter> bookingStateProvider;

  public SelectLinePresenterFactory(
      a_2<SelectLinePresenter> membersInjector, 
      d.a.a_2<SelectLineView> moduleProvider, 
      d.a.a_2<CarpoolRepository> repositoryProvider, 
      d.a.a_2<AddressRepository> navigatorProvider, 
      d.a.a_2<BookingPresenter> bookingStateProvider) {
    this.membersInjector = membersInjector;
    this.moduleProvider = moduleProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.bookingStateProvider = bookingStateProvider;
  }

  @Override
  public SelectLinePresenter get() {
    return c_2.a(
        membersInjector, 
        new SelectLinePresenter(
            moduleProvider.get(), repositoryProvider.get(), navigatorProvider.get(), bookingStateProvider.get()));
  }

  public static b_2<SelectLinePresenter> create(
      a_2<SelectLinePresenter> membersInjector, 
      d.a.a_2<SelectLineView> moduleProvider, 
      d.a.a_2<CarpoolRepository> repositoryProvider, 
      d.a.a_2<AddressRepository> navigatorProvider, 
      d.a.a_2<BookingPresenter> bookingStateProvider) {
    return new SelectLinePresenterFactory(membersInjector, moduleProvider, repositoryProvider, navigatorProvider, bookingStateProvider);
  }
}
