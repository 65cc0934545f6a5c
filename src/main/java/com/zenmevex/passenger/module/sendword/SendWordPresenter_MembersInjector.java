/*
 * Sets two repositories on a SendWordPresenter through BasePresenterMembersInjector. The
 * BookingPresenter provider goes to injectUserRepository and the PassengerRepository provider goes
 * to injectAccountRepository. A null target throws NullPointerException.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWordPresenter_MembersInjector implements MembersInjector<SendWordPresenter> {
  /**
   * Passed to injectUserRepository; in the component it is fed by the AppComponent's
   * getUserRepository.
   */
  private final Provider<BookingPresenter> appService;

  /**
   * Passed to injectAccountRepository; in the component it is fed by getAccountRepository.
   */
  private final Provider<PassengerRepository> dataService;

  public SendWordPresenter_MembersInjector(
      Provider<BookingPresenter> appService, Provider<PassengerRepository> dataService) {
    this.appService = appService;
    this.dataService = dataService;
  }

  public static MembersInjector<SendWordPresenter> create(
      Provider<BookingPresenter> appService, Provider<PassengerRepository> dataService) {
    return new SendWordPresenter_MembersInjector(appService, dataService);
  }

  @Override
  public void injectMembers(SendWordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
        BasePresenterMembersInjector.injectUserRepository(instance, appService);
        BasePresenterMembersInjector.injectAccountRepository(instance, dataService);
    }
  }
}
