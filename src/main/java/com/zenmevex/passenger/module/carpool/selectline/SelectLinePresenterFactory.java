/*
 * Builds a new SelectLinePresenter on each get call. It pulls the view, CarpoolRepository,
 * AddressRepository and BookingPresenter from their providers and passes them to the constructor
 * in that order. The members injector then fills the presenter's inherited fields before the
 * presenter is returned. create is a static shortcut for the constructor.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;

public final class SelectLinePresenterFactory implements Factory<SelectLinePresenter> {
  private final MembersInjector<SelectLinePresenter> membersInjector;

  /**
   * Supplies the SelectLineView passed as the presenter's first constructor argument.
   */
  private final Provider<SelectLineView> moduleProvider;

  private final Provider<CarpoolRepository> repositoryProvider;

  private final Provider<AddressRepository> navigatorProvider;

  private final Provider<BookingPresenter> bookingStateProvider;

  public SelectLinePresenterFactory(
      MembersInjector<SelectLinePresenter> membersInjector, 
      Provider<SelectLineView> moduleProvider, 
      Provider<CarpoolRepository> repositoryProvider, 
      Provider<AddressRepository> navigatorProvider, 
      Provider<BookingPresenter> bookingStateProvider) {
    this.membersInjector = membersInjector;
    this.moduleProvider = moduleProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.bookingStateProvider = bookingStateProvider;
  }

  @Override
  public SelectLinePresenter get() {
    // Constructor arguments are applied first and field injection second, so injected fields are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, 
        new SelectLinePresenter(
            moduleProvider.get(), repositoryProvider.get(), navigatorProvider.get(), bookingStateProvider.get()));
  }

  public static Factory<SelectLinePresenter> create(
      MembersInjector<SelectLinePresenter> membersInjector, 
      Provider<SelectLineView> moduleProvider, 
      Provider<CarpoolRepository> repositoryProvider, 
      Provider<AddressRepository> navigatorProvider, 
      Provider<BookingPresenter> bookingStateProvider) {
    return new SelectLinePresenterFactory(membersInjector, moduleProvider, repositoryProvider, navigatorProvider, bookingStateProvider);
  }
}
