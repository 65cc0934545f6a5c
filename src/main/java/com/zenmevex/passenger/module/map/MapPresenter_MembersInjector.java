/*
 * Fills a MapPresenter's injected fields after the presenter exists, using three providers stored
 * by create. Two fields inherited from the base presenter are set through static helpers in
 * BasePresenterMembersInjector. The presenter's own configStore field is assigned directly from
 * the PreferenceUtils provider. DaggerMapComponent builds one of these injectors and passes it to
 * MapPresenterFactory.create.
 */
package com.zenmevex.passenger.module.map;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector
    implements MembersInjector<MapPresenter> {
  private final Provider<BookingPresenter> repositoryProvider;

  private final Provider<PassengerRepository> serviceProvider;

  private final Provider<PreferenceUtils> utilsProvider;

  public MapPresenter_MembersInjector(
      Provider<BookingPresenter> repositoryProvider,
      Provider<PassengerRepository> serviceProvider,
      Provider<PreferenceUtils> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<BookingPresenter> repositoryProvider,
      Provider<PassengerRepository> serviceProvider,
      Provider<PreferenceUtils> utilsProvider) {
    return new MapPresenter_MembersInjector(repositoryProvider, serviceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    // A null presenter fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, serviceProvider);
    // configStore receives a fresh get result on every injection; under DaggerMapComponent, each
    // get calls the AppComponent's getUtils again.
    instance.configStore = utilsProvider.get();
  }
}
