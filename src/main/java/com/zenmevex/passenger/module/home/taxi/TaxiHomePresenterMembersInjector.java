/*
 * Fills the fields of a TaxiHomePresenter that its constructor does not set. The inherited
 * presenter fields are injected from the supplied providers through the base and OrderPresenter
 * helpers, and prefs is assigned directly at the end. TaxiHomePresenterFactory calls this right
 * after construction, so these fields are unset until then.
 */
package com.zenmevex.passenger.module.home.taxi;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.module.home.OrderPresenter_MembersInjector;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

import java.util.Objects;

public final class TaxiHomePresenterMembersInjector implements MembersInjector<TaxiHomePresenter> {
  private final Provider<BookingPresenter> bookingPresenterProvider;
  private final Provider<PassengerRepository> passengerRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public TaxiHomePresenterMembersInjector(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {    this.bookingPresenterProvider = bookingPresenterProvider;    this.passengerRepositoryProvider = passengerRepositoryProvider;    this.orderRepositoryProvider = orderRepositoryProvider;    this.addressRepositoryProvider = addressRepositoryProvider;    this.preferenceUtilsProvider = preferenceUtilsProvider;  }

  @Override
  public void injectMembers(TaxiHomePresenter instance) {
    // A null instance fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base presenter's fields are set first, then OrderPresenter's, then the presenter's own
    // prefs.
    BasePresenterMembersInjector.injectUserRepository(instance, bookingPresenterProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
    OrderPresenter_MembersInjector.injectOrderApi(instance, orderRepositoryProvider);
    // The booking presenter provider feeds two fields: the user repository above and the home
    // controller here.
    OrderPresenter_MembersInjector.injectHomeController(instance, bookingPresenterProvider);
    OrderPresenter_MembersInjector.injectLocationHelper(instance, addressRepositoryProvider);
    // Reads the preferences from their provider on every injection. prefs is package-private so
    // that it can be assigned from this class.
    instance.prefs = preferenceUtilsProvider.get();
  }

  public static MembersInjector<TaxiHomePresenter> create(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {    return new TaxiHomePresenterMembersInjector(bookingPresenterProvider, passengerRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, preferenceUtilsProvider);  }
}
