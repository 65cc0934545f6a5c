/*
 * Fills the dependency fields of an ExpressHomePresenter from five providers captured at
 * construction. create is a static factory that takes the same arguments. a(instance) performs the
 * injection in a fixed order: base-presenter helpers first, then the OrderPresenter helpers, then
 * prefs directly.
 */
package com.zenmevex.passenger.module.home.express;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.module.home.OrderPresenter_MembersInjector;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.passenger.repository.address.AddressRepository;

public final class ExpressPresenterMembersInjector implements a_2<ExpressHomePresenter> {
  /**
   * Each provider is known by its type argument: this one supplies BookingPresenter and is passed
   * to two different helpers in a.
   */
  private final d.a.a_2<BookingPresenter> commonProvider;

  private final d.a.a_2<PassengerRepository> locationProvider;

  private final d.a.a_2<OrderRepository> orderProvider;

  private final d.a.a_2<AddressRepository> configProvider;

  private final d.a.a_2<PreferenceUtils> userProvider;

  public ExpressPresenterMembersInjector(
      d.a.a_2<BookingPresenter> commonProvider,
      d.a.a_2<PassengerRepository> locationProvider,
      d.a.a_2<OrderRepository> orderProvider,
      d.a.a_2<AddressRepository> configProvider,
      d.a.a_2<PreferenceUtils> userProvider) {
    this.commonProvider = commonProvider;
    this.locationProvider = locationProvider;
    this.orderProvider = orderProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
  }

  public static a_2<ExpressHomePresenter> create(
      d.a.a_2<BookingPresenter> commonProvider,
      d.a.a_2<PassengerRepository> locationProvider,
      d.a.a_2<OrderRepository> orderProvider,
      d.a.a_2<AddressRepository> configProvider,
      d.a.a_2<PreferenceUtils> userProvider) {
    return new ExpressPresenterMembersInjector(commonProvider, locationProvider, orderProvider, configProvider, userProvider);
  }

  @Override
  public void a(ExpressHomePresenter instance) {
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
