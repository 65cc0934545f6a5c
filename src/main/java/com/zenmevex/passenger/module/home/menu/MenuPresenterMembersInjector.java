/*
 * Fills MenuPresenter's field dependencies after it is constructed. Two base-presenter fields are
 * set through BasePresenterMembersInjector's static helpers, and the cache field is assigned
 * directly from the preferences provider.
 */
package com.zenmevex.passenger.module.home.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

public final class MenuPresenterMembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<BookingPresenter> repositoryProvider;

  private final Provider<PassengerRepository> settingsProvider;

  private final Provider<PreferenceUtils> prefsProvider;

  public MenuPresenterMembersInjector(
      Provider<BookingPresenter> repositoryProvider,
      Provider<PassengerRepository> settingsProvider,
      Provider<PreferenceUtils> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // Fails fast on a null target. MenuPresenterFactory always passes a newly built presenter, so
    // this only trips for other callers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BookingPresenter provider goes to the user-repository helper and the PassengerRepository
    // provider to the account-repository helper. Swapping these two would wire the wrong objects.
    BasePresenterMembersInjector.injectUserRepository(
        instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(
        instance, settingsProvider);
    // Direct field access means cache must stay visible to this package for the assignment to
    // compile.
    instance.cache = prefsProvider.get();
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<BookingPresenter> repositoryProvider,
      Provider<PassengerRepository> settingsProvider,
      Provider<PreferenceUtils> prefsProvider) {
    return new MenuPresenterMembersInjector(repositoryProvider, settingsProvider, prefsProvider);
  }
}
