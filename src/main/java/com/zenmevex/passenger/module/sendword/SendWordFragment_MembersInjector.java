/*
 * Fills a SendWordFragment's injected fields: the account repository goes through the shared
 * AuthBaseActivity injector, and the presenter comes from its provider. A null target throws
 * NullPointerException.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWordFragment_MembersInjector implements MembersInjector<SendWordFragment> {
  /**
   * Provides the PassengerRepository that AuthBaseActivityMembersInjector sets on the fragment.
   */
  private final Provider<PassengerRepository> appService;

  private final Provider<SendWordPresenter> presenter;

  public SendWordFragment_MembersInjector(
      Provider<PassengerRepository> appService, Provider<SendWordPresenter> presenter) {
    this.appService = appService;
    this.presenter = presenter;
  }

  public static MembersInjector<SendWordFragment> create(
      Provider<PassengerRepository> appService, Provider<SendWordPresenter> presenter) {
    return new SendWordFragment_MembersInjector(appService, presenter);
  }

  @Override
  public void injectMembers(SendWordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, appService);
      // Each call takes a presenter from the provider; with SendWordPresenter_Factory that is a
      // new instance per injection.
      instance.presenter = presenter.get();
    }
  }
}
