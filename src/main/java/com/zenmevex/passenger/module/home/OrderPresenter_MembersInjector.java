/*
 * Static helpers, each of which sets one package-private field of an OrderPresenter from a
 * provider. Each call asks its provider once.
 */
package com.zenmevex.passenger.module.home;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.order.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {

  /**
   * Needed before requestOrder, which clears the pickup through this field.
   */
  public static void injectLocationHelper(OrderPresenter instance,
                                          Provider<AddressRepository> locationHelperProvider) {
    instance.locationHelper = locationHelperProvider.get();
  }

  /**
   * Needed by both branches of handleOrderResult.
   */
  public static void injectHomeController(OrderPresenter instance,
                                          Provider<BookingPresenter> homeControllerProvider) {
    instance.homeController = homeControllerProvider.get();
  }

  /**
   * Needed before requestOrder sends the order.
   */
  public static void injectOrderApi(OrderPresenter instance,
                                    Provider<OrderRepository> orderApiProvider) {
    instance.orderApi = orderApiProvider.get();
  }

}
