/*
 * Fills the dependency fields of an ExpressHomePresenter from five providers captured at
 * construction. create is a static factory that takes the same arguments. injectMembers(instance) performs the
 * injection in a fixed order: base-presenter helpers first, then the OrderPresenter helpers, then
 * prefs directly.
 */
package com.zenmevex.passenger.module.home.express;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.module.home.OrderPresenter_MembersInjector;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.passenger.repository.address.AddressRepository;

public final class ExpressPresenterMembersInjector implements MembersInjector<ExpressHomePresenter> {
  /**
   * Each provider is known by its type argument: this one supplies BookingPresenter and is passed
   * to two different helpers in injectMembers.
   */
  private final Provider<BookingPresenter> commonProvider;

  private final Provider<PassengerRepository> locationProvider;

  private final Provider<OrderRepository> orderProvider;

  private final Provider<AddressRepository> configProvider;

  private final Provider<PreferenceUtils> userProvider;

  public ExpressPresenterMembersInjector(
      Provider<BookingPresenter> commonProvider,
      Provider<PassengerRepository> locationProvider,
      Provider<OrderRepository> orderProvider,
      Provider<AddressRepository> configProvider,
      Provider<PreferenceUtils> userProvider) {
    this.commonProvider = commonProvider;
    this.locationProvider = locationProvider;
    this.orderProvider = orderProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ExpressHomePresenter> create(
      Provider<BookingPresenter> commonProvider,
      Provider<PassengerRepository> locationProvider,
      Provider<OrderRepository> orderProvider,
      Provider<AddressRepository> configProvider,
      Provider<PreferenceUtils> userProvider) {
    return new ExpressPresenterMembersInjector(commonProvider, locationProvider, orderProvider, configProvider, userProvider);
  }

  @Override
  public void injectMembers(ExpressHomePresenter instance) {
    // Rejects null with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // commonProvider goes to both injectUserRepository and injectHomeController, so both receive
    // the BookingPresenter provider.
    BasePresenterMembersInjector.injectUserRepository(instance, commonProvider);
    BasePresenterMembersInjector.injectAccountRepository(instance, locationProvider);
    OrderPresenter_MembersInjector.injectOrderApi(instance, orderProvider);
    OrderPresenter_MembersInjector.injectHomeController(instance, commonProvider);
    OrderPresenter_MembersInjector.injectLocationHelper(instance, configProvider);
    // Assigned directly from a single get() call made at injection time.
    instance.prefs = userProvider.get();
  }
}
