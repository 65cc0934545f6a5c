/*
 * Fills the BasePresenter fields of a CustomPresenter after it is constructed.
 * injectUserRepository receives the BookingPresenter provider and injectAccountRepository the
 * PassengerRepository provider. CustomPresenter_Factory applies this right after calling the
 * constructor.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPresenter_MembersInjector implements MembersInjector<CustomPresenter> {
    private final Provider<BookingPresenter> networkProvider;
    private final Provider<PassengerRepository> helperProvider;

    public CustomPresenter_MembersInjector(Provider<BookingPresenter> networkProvider, Provider<PassengerRepository> helperProvider){
        this.networkProvider = networkProvider;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<CustomPresenter> create(Provider<BookingPresenter> networkProvider, Provider<PassengerRepository> helperProvider){
        return new CustomPresenter_MembersInjector(networkProvider, helperProvider);
    }

    @Override
    public void injectMembers(CustomPresenter instance) {
        // Rejects a null presenter with an explicit exception before any field is touched.
        if (instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else {
            // networkProvider feeds injectUserRepository and helperProvider feeds
            // injectAccountRepository, so swapping the create arguments would swap what each field
            // receives.
            BasePresenterMembersInjector.injectUserRepository(instance, networkProvider);
            BasePresenterMembersInjector.injectAccountRepository(instance, helperProvider);
        }
    }
}
