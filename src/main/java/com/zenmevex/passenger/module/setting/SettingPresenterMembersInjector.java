/*
 * Fills the BasePresenter fields of a SettingPresenter after construction, using the two providers
 * SettingComponent passes in.
 */
package com.zenmevex.passenger.module.setting;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<BookingPresenter> userPrefsProvider;

  private final Provider<PassengerRepository> userServiceProvider;

  public SettingPresenterMembersInjector(Provider<BookingPresenter> userPrefsProvider,
      Provider<PassengerRepository> userServiceProvider) {
            this.userPrefsProvider = userPrefsProvider;
            this.userServiceProvider = userServiceProvider;}

  public static MembersInjector<SettingPresenter> create(
      Provider<BookingPresenter> userPrefsProvider,
      Provider<PassengerRepository> userServiceProvider) {
            return new SettingPresenterMembersInjector(userPrefsProvider, userServiceProvider);}

  @Override
  public void injectMembers(SettingPresenter instance) {
            // A null instance throws. The BookingPresenter provider goes to injectUserRepository
            // and the PassengerRepository provider goes to injectAccountRepository; swapping the
            // constructor arguments would send each provider to the wrong setter.
            Objects.requireNonNull(instance, "Cannot inject members into a null reference");
            BasePresenterMembersInjector.injectUserRepository(instance, userPrefsProvider);
            BasePresenterMembersInjector.injectAccountRepository(instance, userServiceProvider);
  }

  
}
