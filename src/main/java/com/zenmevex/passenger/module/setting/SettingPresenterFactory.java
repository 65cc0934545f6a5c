/*
 * Creates a SettingPresenter on each get(). It pulls the view, PassengerRepository,
 * AddressRepository and BookingPresenter from their providers and constructs the presenter with
 * them in that order. It then runs member injection on the new instance.
 */
package com.zenmevex.passenger.module.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SettingView> viewProvider;

  private final Provider<PassengerRepository> userServiceProvider;

  private final Provider<AddressRepository> sessionProvider;

  private final Provider<BookingPresenter> userPrefsProvider;

  public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingView> viewProvider,
      Provider<PassengerRepository> userServiceProvider,
      Provider<AddressRepository> sessionProvider,
      Provider<BookingPresenter> userPrefsProvider) {
            // Only stores the providers; nothing is resolved until get().
            this.membersInjector = membersInjector;
            this.viewProvider = viewProvider;
            this.userServiceProvider = userServiceProvider;
            this.sessionProvider = sessionProvider;
            this.userPrefsProvider = userPrefsProvider;}

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingView> viewProvider,
      Provider<PassengerRepository> userServiceProvider,
      Provider<AddressRepository> sessionProvider,
      Provider<BookingPresenter> userPrefsProvider) {
            return new SettingPresenterFactory(membersInjector, viewProvider, userServiceProvider, sessionProvider, userPrefsProvider);}

  @Override
  public SettingPresenter get() {
            // Arguments must follow constructor order: view, PassengerRepository,
            // AddressRepository, BookingPresenter. MembersInjectors.injectMembers then fills the
            // BasePresenter fields and returns the same instance.
            return MembersInjectors.injectMembers(
                membersInjector,
                new SettingPresenter(
                    viewProvider.get(),
                    userServiceProvider.get(),
                    sessionProvider.get(),
                    userPrefsProvider.get()));
  }

  
}
