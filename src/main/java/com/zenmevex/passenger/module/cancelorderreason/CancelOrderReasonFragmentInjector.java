/*
 * Fills the injected fields of a CancelOrderReasonFragment: first the account repository through
 * the shared AuthBaseActivity injector, then the presenter field. DaggerCancelOrderReasonComponent
 * builds it through create() with its own providers.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class CancelOrderReasonFragmentInjector implements MembersInjector<CancelOrderReasonFragment> {
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<CancelOrderReasonPresenter> presenterProvider;

  public CancelOrderReasonFragmentInjector(
      Provider<PassengerRepository> passengerRepositoryProvider, 
      Provider<CancelOrderReasonPresenter> presenterProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelOrderReasonFragment> create(
      Provider<PassengerRepository> passengerRepositoryProvider, 
      Provider<CancelOrderReasonPresenter> presenterProvider) {
    return new CancelOrderReasonFragmentInjector(passengerRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CancelOrderReasonFragment instance) {
    // A null target is rejected up front, before any assignment is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
    // The presenter provider constructs a new presenter on each get, so each injection gives the
    // fragment its own instance.
    instance.presenter = presenterProvider.get();
  }
}
