/*
 * Injects the BasePresenter-level dependencies into a NeedHelpPresenter after it is built, handing
 * the BookingPresenter and PassengerRepository providers to BasePresenterMembersInjector.
 */
package com.zenmevex.passenger.module.needhelp;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Objects;

public final class NeedHelpPresenter_MembersInjector implements MembersInjector<NeedHelpPresenter> {
  private final Provider<BookingPresenter> trackerProvider;
  private final Provider<PassengerRepository> accountProvider;

  public NeedHelpPresenter_MembersInjector(Provider<BookingPresenter> trackerProvider, Provider<PassengerRepository> accountProvider) {
    this.trackerProvider = trackerProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<NeedHelpPresenter> create(Provider<BookingPresenter> trackerProvider, Provider<PassengerRepository> accountProvider) {
    return new NeedHelpPresenter_MembersInjector(trackerProvider, accountProvider);
  }

  @Override
  public void injectMembers(NeedHelpPresenter instance) {
    // A null instance fails here with a NullPointerException carrying this message, before either
    // field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The BookingPresenter provider goes to injectUserRepository, matching how the component
    // builds it from getUserRepository.
    BasePresenterMembersInjector.injectUserRepository(instance, trackerProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, accountProvider);
  }
}
