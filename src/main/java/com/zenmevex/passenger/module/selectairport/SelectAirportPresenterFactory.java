/*
 * Builds a SelectAirportPresenter from the view, address repository and config manager providers,
 * then fills its base-class fields through the members injector. No instance is kept, so every get
 * returns a new presenter.
 */
package com.zenmevex.passenger.module.selectairport;

import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;

public final class SelectAirportPresenterFactory implements Factory<SelectAirportPresenter> {
  /**
   * Applied to every new presenter before it is returned.
   */
  private final MembersInjector<SelectAirportPresenter> membersInjector;

  private final Provider<SelectAirportView> view;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ConfigManager> limitRepositoryProvider;

  public SelectAirportPresenterFactory(MembersInjector<SelectAirportPresenter> membersInjector, Provider<SelectAirportView> view, Provider<AddressRepository> addressRepositoryProvider, Provider<ConfigManager> limitRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.view = view;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.limitRepositoryProvider = limitRepositoryProvider;
  }

  public static Factory<SelectAirportPresenter> create(
      MembersInjector<SelectAirportPresenter> membersInjector, Provider<SelectAirportView> view, Provider<AddressRepository> addressRepositoryProvider, Provider<ConfigManager> limitRepositoryProvider) {
    return new SelectAirportPresenterFactory(membersInjector, view, addressRepositoryProvider, limitRepositoryProvider);
  }

  /**
   * Constructor injection happens first and field injection afterwards, so the presenter's
   * constructor cannot use the injected base fields. injectMembers returns the same instance once
   * it is filled.
   */
  @Override
  public SelectAirportPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SelectAirportPresenter(view.get(), addressRepositoryProvider.get(), limitRepositoryProvider.get()));
  }

}
