/*
 * Sets a SelectCityPresenter's injected members: the user and account repositories through
 * BasePresenterMembersInjector, then utils from its own provider. It only assigns fields and calls
 * no presenter method, so it can run as soon as the presenter is constructed.
 */
package com.zenmevex.passenger.module.selectcity;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityPresenter_MembersInjector implements MembersInjector<SelectCityPresenter> {
  private final Provider<BookingPresenter> dataServiceProvider;

  private final Provider<PassengerRepository> apiProvider;

  private final Provider<PreferenceUtils> utilsProvider;

  public SelectCityPresenter_MembersInjector(
      Provider<BookingPresenter> dataServiceProvider,
      Provider<PassengerRepository> apiProvider,
      Provider<PreferenceUtils> utilsProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<SelectCityPresenter> create(
      Provider<BookingPresenter> dataServiceProvider,
      Provider<PassengerRepository> apiProvider,
      Provider<PreferenceUtils> utilsProvider) {
    return new SelectCityPresenter_MembersInjector(
        dataServiceProvider, apiProvider, utilsProvider);
  }

  @Override
  public void injectMembers(SelectCityPresenter instance) {
    // A null presenter fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, dataServiceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, apiProvider);
    // filterByCarType reads utils, so this assignment must happen first. Each injection takes a
    // new get from utilsProvider.
    instance.utils = utilsProvider.get();
  }
}
