/*
 * Creates TaxiHomePresenter instances for DaggerTaxiHomeComponent. It holds one provider per
 * constructor argument plus a members injector. get() pulls a value from each provider, passes the
 * values to the constructor in its declared order, and then runs the members injector on the new
 * object. This fills the inherited fields and prefs after construction. Every get() builds a
 * separate presenter and calls every provider again.
 */
package com.zenmevex.passenger.module.home.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class TaxiHomePresenterFactory implements Factory<TaxiHomePresenter> {
  private final MembersInjector<TaxiHomePresenter> membersInjector;
  private final Provider<TaxiHomeView> taxiHomeViewProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<PassengerRepository> passengerRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<HomeRepository> homeRepositoryProvider;
  private final Provider<BookingPresenter> bookingPresenterProvider;

  /**
   * Only stores the eight references; nothing is fetched from any provider until get() is called.
   */
  public TaxiHomePresenterFactory(MembersInjector<TaxiHomePresenter> membersInjector, Provider<TaxiHomeView> taxiHomeViewProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<BookingPresenter> bookingPresenterProvider) {    this.membersInjector = membersInjector;    this.taxiHomeViewProvider = taxiHomeViewProvider;    this.locationRepositoryProvider = locationRepositoryProvider;    this.addressRepositoryProvider = addressRepositoryProvider;    this.passengerRepositoryProvider = passengerRepositoryProvider;    this.orderRepositoryProvider = orderRepositoryProvider;    this.homeRepositoryProvider = homeRepositoryProvider;    this.bookingPresenterProvider = bookingPresenterProvider;  }

  @Override
  public TaxiHomePresenter get() {
    // Arguments follow the constructor's order: view, location, address, passenger, order, home,
    // booking. The injected instance itself is returned, so prefs and the inherited fields are
    // already set when the caller receives it.
    return MembersInjectors.injectMembers(membersInjector, new TaxiHomePresenter(taxiHomeViewProvider.get(), locationRepositoryProvider.get(), addressRepositoryProvider.get(), passengerRepositoryProvider.get(), orderRepositoryProvider.get(), homeRepositoryProvider.get(), bookingPresenterProvider.get()));  }

  /**
   * The static entry used by DaggerTaxiHomeComponent; it does the same as calling the constructor.
   */
  public static Factory<TaxiHomePresenter> create(MembersInjector<TaxiHomePresenter> membersInjector, Provider<TaxiHomeView> taxiHomeViewProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<BookingPresenter> bookingPresenterProvider) {    return new TaxiHomePresenterFactory(membersInjector, taxiHomeViewProvider, locationRepositoryProvider, addressRepositoryProvider, passengerRepositoryProvider, orderRepositoryProvider, homeRepositoryProvider, bookingPresenterProvider);  }
}
