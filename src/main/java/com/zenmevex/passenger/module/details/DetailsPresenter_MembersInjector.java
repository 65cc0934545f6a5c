/*
 * Sets the two fields a DetailsPresenter inherits, through BasePresenterMembersInjector, from a
 * BookingPresenter provider and a PassengerRepository provider. DetailsPresenter_Factory calls it
 * right after constructing each presenter.
 */
package com.zenmevex.passenger.module.details;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class DetailsPresenter_MembersInjector implements MembersInjector<DetailsPresenter> {
  private final Provider<BookingPresenter> serviceProvider;

  private final Provider<PassengerRepository> dataProvider;

  public DetailsPresenter_MembersInjector(Provider<BookingPresenter> serviceProvider,
      Provider<PassengerRepository> dataProvider) {
    this.serviceProvider = serviceProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DetailsPresenter> create(Provider<BookingPresenter> serviceProvider,
      Provider<PassengerRepository> dataProvider) {
    return new DetailsPresenter_MembersInjector(serviceProvider, dataProvider);
  }

  @Override
  public void injectMembers(DetailsPresenter instance) {
    // The instance is checked first, so a null presenter throws NullPointerException and neither
    // field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The BookingPresenter provider goes to injectUserRepository and the PassengerRepository
    // provider to injectAccountRepository; swapping them would give each helper the other value.
    BasePresenterMembersInjector.injectUserRepository(instance, serviceProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, dataProvider);
  }
}
