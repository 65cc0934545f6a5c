/*
 * Fills the ChangeAddressPresenter members that its constructor does not take. A BookingPresenter
 * goes in through BasePresenterMembersInjector.injectUserRepository and a PassengerRepository
 * through injectAccountRepository.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

import java.util.Objects;

public final class ChangeAddressPresenter_MembersInjector implements MembersInjector<ChangeAddressPresenter> {
  /**
   * In DaggerChangeAddressComponent, this provider reads AppComponent.getUserRepository on each
   * get.
   */
  private final Provider<BookingPresenter> repositoryProvider;

  private final Provider<PassengerRepository> dataProvider;

  public ChangeAddressPresenter_MembersInjector(Provider<BookingPresenter> repositoryProvider, Provider<PassengerRepository> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ChangeAddressPresenter> create(Provider<BookingPresenter> repositoryProvider, Provider<PassengerRepository> dataProvider) {
    return new ChangeAddressPresenter_MembersInjector(repositoryProvider, dataProvider);
  }

  @Override
  public void injectMembers(ChangeAddressPresenter instance) {
    // A null presenter fails here before either provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenterMembersInjector.injectUserRepository(instance, repositoryProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataProvider);
  }
}
