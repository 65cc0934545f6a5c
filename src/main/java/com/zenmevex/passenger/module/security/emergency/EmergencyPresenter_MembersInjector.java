/*
 * Sets the two repositories that EmergencyPresenter receives through BasePresenterMembersInjector.
 * It holds the providers given at creation and passes them on unchanged on each injectMembers()
 * call.
 */
package com.zenmevex.passenger.module.security.emergency;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyPresenter_MembersInjector implements MembersInjector<EmergencyPresenter> {
  private final Provider<BookingPresenter> networkProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public EmergencyPresenter_MembersInjector(
      Provider<BookingPresenter> networkProvider,
      Provider<PassengerRepository> repositoryProvider) {
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EmergencyPresenter> create(
      Provider<BookingPresenter> networkProvider,
      Provider<PassengerRepository> repositoryProvider) {
      return new EmergencyPresenter_MembersInjector(networkProvider, repositoryProvider);}

  @Override
  public void injectMembers(EmergencyPresenter instance) {
    // A null instance throws before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BookingPresenter provider goes to injectUserRepository and the PassengerRepository
    // provider goes to injectAccountRepository.
    BasePresenterMembersInjector.injectUserRepository(instance, networkProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, repositoryProvider);
  }
}
