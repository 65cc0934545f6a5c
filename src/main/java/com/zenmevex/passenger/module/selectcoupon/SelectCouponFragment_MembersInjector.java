/*
 * Fills the injectable fields of a SelectCouponFragment from three providers captured at
 * construction. The account repository goes through the AuthBaseActivity injector helper, while
 * selectionListener and presenter are assigned directly. Each injectMembers call asks the
 * providers anew, so the presenter is a new instance every time.
 */
package com.zenmevex.passenger.module.selectcoupon;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.map.MapBubbleController;

public final class SelectCouponFragment_MembersInjector implements MembersInjector<SelectCouponFragment> {
  private final javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  private final javax.inject.Provider<MapBubbleController> mapBubbleControllerProvider;

  private final javax.inject.Provider<SelectCouponPresenter> presenterProvider;

  public SelectCouponFragment_MembersInjector(
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider,
      javax.inject.Provider<MapBubbleController> mapBubbleControllerProvider,
      javax.inject.Provider<SelectCouponPresenter> presenterProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.mapBubbleControllerProvider = mapBubbleControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCouponFragment> create(
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider,
      javax.inject.Provider<MapBubbleController> mapBubbleControllerProvider,
      javax.inject.Provider<SelectCouponPresenter> presenterProvider) {
    return new SelectCouponFragment_MembersInjector(
        passengerRepositoryProvider, mapBubbleControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponFragment instance) {
    // Fails fast on null before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself rather than a resolved value.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
    instance.selectionListener = mapBubbleControllerProvider.get();
    // Assigned directly, so these fields in the fragment cannot be private.
    instance.presenter = presenterProvider.get();
  }
}
