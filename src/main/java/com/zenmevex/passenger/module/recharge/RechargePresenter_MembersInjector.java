/*
 * Fills the fields of an already constructed RechargePresenter: two repositories defined on the
 * base presenter and the preference store used by getPayConfig. Each provider is called again on
 * every injection.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargePresenter_MembersInjector implements MembersInjector<RechargePresenter> {
    private final Provider<BookingPresenter> dataSource;
    private final Provider<PassengerRepository> service;
    private final Provider<PreferenceUtils> prefs;

    public RechargePresenter_MembersInjector(Provider<BookingPresenter> dataSource,
                                             Provider<PassengerRepository> service,
                                             Provider<PreferenceUtils> prefs) {
        this.dataSource = dataSource;
        this.service = service;
        this.prefs = prefs;
    }

    public static MembersInjector<RechargePresenter> create(Provider<BookingPresenter> dataSource,
                                                            Provider<PassengerRepository> service,
                                                            Provider<PreferenceUtils> prefs) {
        return new RechargePresenter_MembersInjector(dataSource, service, prefs);
    }

    @Override
    public void injectMembers(RechargePresenter instance) {
        // Null instances are rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields go through BasePresenterMembersInjector; store is the only field
        // this class sets directly.
        BasePresenterMembersInjector.injectUserRepository(instance, dataSource);
        BasePresenterMembersInjector.injectAccountRepository(instance, service);
        // With RechargeComponentImpl's wiring, this asks AppComponent.getUtils() each time and
        // throws if it returns null.
        instance.store = prefs.get();
    }
}
