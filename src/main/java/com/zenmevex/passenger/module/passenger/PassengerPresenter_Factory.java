/*
 * Creates PassengerPresenter instances. It pulls the view and both repositories from their
 * providers, calls the constructor, and then runs the members injector on the new object.
 */
package com.zenmevex.passenger.module.passenger;

import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PassengerPresenter_Factory implements Factory<PassengerPresenter> {
  private final MembersInjector<PassengerPresenter> presenterInjector;

  private final Provider<PassengerView> view;

  private final Provider<PassengerRepository> dataSource;

  private final Provider<AccountRepository> passengerService;

  public PassengerPresenter_Factory(
      MembersInjector<PassengerPresenter> presenterInjector,
      Provider<PassengerView> view,
      Provider<PassengerRepository> dataSource,
      Provider<AccountRepository> passengerService) {
    this.presenterInjector = presenterInjector;
    this.view = view;
    this.dataSource = dataSource;
    this.passengerService = passengerService;
  }

  @Override
  public PassengerPresenter get() {
    // Constructor arguments are resolved first and base fields are injected only afterwards, so
    // the constructor cannot use injected fields. Every get() returns a new presenter.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new PassengerPresenter(view.get(), dataSource.get(), passengerService.get()));
  }

  /**
   * Static entry used by PassengerComponent; it only stores the providers and calls none of them
   * until get().
   */
  public static Factory<PassengerPresenter> create(
      MembersInjector<PassengerPresenter> presenterInjector,
      Provider<PassengerView> view,
      Provider<PassengerRepository> dataSource,
      Provider<AccountRepository> passengerService) {
    return new PassengerPresenter_Factory(presenterInjector, view, dataSource, passengerService);
  }
}
