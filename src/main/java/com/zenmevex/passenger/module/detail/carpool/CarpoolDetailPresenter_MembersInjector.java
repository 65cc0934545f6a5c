/*
 * Sets the fields of a CarpoolDetailPresenter that its constructor does not take. Two base-class
 * fields are set through BasePresenterMembersInjector, and the package-private preferences field
 * is set directly. CarpoolDetailPresenter_Factory applies it after construction, so these fields
 * are unset while the constructor runs.
 */
package com.zenmevex.passenger.module.detail.carpool;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class CarpoolDetailPresenter_MembersInjector implements MembersInjector<CarpoolDetailPresenter> {
  private final Provider<BookingPresenter> userRepositoryProvider;

  private final Provider<PassengerRepository> accountRepositoryProvider;

  private final Provider<PreferenceUtils> preferencesProvider;

  public CarpoolDetailPresenter_MembersInjector(
      Provider<BookingPresenter> userRepositoryProvider,
      Provider<PassengerRepository> accountRepositoryProvider,
      Provider<PreferenceUtils> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CarpoolDetailPresenter> create(
      Provider<BookingPresenter> userRepositoryProvider,
      Provider<PassengerRepository> accountRepositoryProvider,
      Provider<PreferenceUtils> preferencesProvider) {
    return new CarpoolDetailPresenter_MembersInjector(userRepositoryProvider, accountRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CarpoolDetailPresenter instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, accountRepositoryProvider);
    // preferences must be set before any presenter method that reads it, such as
    // isPrivacyNumberEnabled, getPayChannels or the private-number tip methods.
    instance.preferences = preferencesProvider.get();
  }
}
