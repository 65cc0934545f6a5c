/*
 * Fills BasePresenter's two package-private fields, the PassengerRepository and the
 * BookingPresenter, each from its own provider. Each method makes one provider call, and the two
 * can be called in either order.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class BasePresenterMembersInjector {

  private BasePresenterMembersInjector() {}

  public static void injectAccountRepository(
      BasePresenter instance, Provider<PassengerRepository> passengerRepositoryProvider) {
    instance.passengerRepository = passengerRepositoryProvider.get();
  }

  public static void injectUserRepository(
      BasePresenter instance, Provider<BookingPresenter> bookingPresenterProvider) {
    instance.bookingPresenter = bookingPresenterProvider.get();
  }
}
