/*
 * Fills a SpecialHomePresenter's dependencies from five providers captured at construction. create
 * is a static factory equivalent to the constructor. injectMembers is the one entry point: it
 * rejects a null presenter, passes providers to the base-presenter and order-presenter injector
 * helpers, then sets carType itself from the preferences provider.
 */
package com.zenmevex.passenger.module.home.special;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.module.home.OrderPresenter_MembersInjector;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class SpecialFragmentInjector implements MembersInjector<SpecialHomePresenter> {
    private final Provider<BookingPresenter> bookingProvider;

    private final Provider<AddressRepository> cityProvider;

    private final Provider<OrderRepository> orderProvider;

    private final Provider<PassengerRepository> sessionProvider;

    private final Provider<PreferenceUtils> prefsProvider;

    /**
     * Takes providers in the order booking, session, order, city, prefs, which differs from the
     * field declaration order; create accepts the same sequence and forwards it unchanged.
     */
    public SpecialFragmentInjector(Provider<BookingPresenter> bookingProvider,
                                   Provider<PassengerRepository> sessionProvider,
                                   Provider<OrderRepository> orderProvider,
                                   Provider<AddressRepository> cityProvider,
                                   Provider<PreferenceUtils> prefsProvider) {
        this.bookingProvider = bookingProvider;
        this.sessionProvider = sessionProvider;
        this.orderProvider = orderProvider;
        this.cityProvider = cityProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<SpecialHomePresenter> create(
            Provider<BookingPresenter> bookingProvider,
            Provider<PassengerRepository> sessionProvider,
            Provider<OrderRepository> orderProvider,
            Provider<AddressRepository> cityProvider,
            Provider<PreferenceUtils> prefsProvider) {
        return new SpecialFragmentInjector(bookingProvider,
                sessionProvider,
                orderProvider,
                cityProvider,
                prefsProvider
        );
    }

    @Override
    public void injectMembers(SpecialHomePresenter instance) {
        // A null presenter fails here with a NullPointerException carrying this message, before
        // any provider is read.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The booking provider feeds two injections, this one and the home-controller one below,
        // so whether both receive one object depends on that provider's scoping.
        BasePresenterMembersInjector.injectUserRepository(instance, bookingProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, sessionProvider);
        OrderPresenter_MembersInjector.injectOrderApi(instance, orderProvider);
        OrderPresenter_MembersInjector.injectHomeController(instance, bookingProvider);
        OrderPresenter_MembersInjector.injectLocationHelper(instance, cityProvider);
        // Unlike the helper calls, which are handed the provider itself, this line calls get()
        // during injection and stores the resulting PreferenceUtils.
        instance.carType = prefsProvider.get();
    }
}
