package com.zenmevex.passenger.module.selectairport;

import c.a_2;
import c.b.b_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;

public final class SelectAirportPresenterFactory implements b_2<SelectAirportPresenter> {
  private final a_2<SelectAirportPresenter> membersInjector;

  private final d.a.a_2<SelectAirportView> view;

  private final d.a.a_2<AddressRepository> addressRepositoryProvider;

  private final d.a.a_2<ConfigManager> limitRepositoryProvider;

  public SelectAirportPresenterFactory(a_2<SelectAirportPresenter> membersInjector, d.a.a_2<SelectAirportView> view, d.a.a_2<AddressRepository> addressRepositoryProvider, d.a.a_2<ConfigManager> limitRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.view = view;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.limitRepositoryProvider = limitRepositoryProvider;
  }

  public static b_2<SelectAirportPresenter> create(
      a_2<SelectAirportPresenter> membersInjector, d.a.a_2<SelectAirportView> view, d.a.a_2<AddressRepository> addressRepositoryProvider, d.a.a_2<ConfigManager> limitRepositoryProvider) {
    return new SelectAirportPresenterFactory(membersInjector, view, addressRepositoryProvider, limitRepositoryProvider);
  }

  @Override
  public SelectAirportPresenter get() {
    return c.b.c_2.a(
        membersInjector, new SelectAirportPresenter(view.get(), addressRepositoryProvider.get(), limitRepositoryProvider.get()));
  }

}
