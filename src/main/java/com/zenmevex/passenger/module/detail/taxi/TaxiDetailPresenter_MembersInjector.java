/*
 * Fills the TaxiDetailPresenter fields that the constructor leaves unset: the base presenter's two
 * fields receive their providers through BasePresenterMembersInjector, and settings receives a
 * value from its provider. It must run after construction and before any method that reads
 * settings.
 */
package com.zenmevex.passenger.module.detail.taxi;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaxiDetailPresenter_MembersInjector implements MembersInjector<TaxiDetailPresenter> {
  private final Provider<BookingPresenter> navigatorProvider;

  private final Provider<PassengerRepository> mapperProvider;

  private final Provider<PreferenceUtils> settingsProvider;

  public TaxiDetailPresenter_MembersInjector(Provider<BookingPresenter> navigatorProvider,
      Provider<PassengerRepository> mapperProvider,
      Provider<PreferenceUtils> settingsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(TaxiDetailPresenter instance) {
    // A null instance fails here with this message, before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The providers themselves are passed, not resolved values.
    BasePresenterMembersInjector.injectUserRepository(instance, navigatorProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, mapperProvider);
    // Resolved once for each injection, so every presenter holds the instance its provider
    // returned at that moment.
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<TaxiDetailPresenter> create(
      Provider<BookingPresenter> navigatorProvider,
      Provider<PassengerRepository> mapperProvider,
      Provider<PreferenceUtils> settingsProvider) {
    return new TaxiDetailPresenter_MembersInjector(navigatorProvider, mapperProvider, settingsProvider);
  }
}
