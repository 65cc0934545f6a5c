/*
 * Fills the CancelPresenter fields declared in its base class. The user provider supplies a
 * BookingPresenter and the data provider supplies a PassengerRepository, and both are handed to
 * the base class injector's static methods. The providers are stored once and passed along on
 * every call.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {

    private final Provider<BookingPresenter> userServiceProvider;
    private final Provider<PassengerRepository> dataServiceProvider;

    public CancelPresenter_MembersInjector(Provider<BookingPresenter> userServiceProvider, Provider<PassengerRepository> dataServiceProvider) {
        this.userServiceProvider = userServiceProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    public static MembersInjector<CancelPresenter> create(Provider<BookingPresenter> userServiceProvider, Provider<PassengerRepository> dataServiceProvider) {
        return new CancelPresenter_MembersInjector(userServiceProvider, dataServiceProvider);
    }

    @Override
    public void injectMembers(CancelPresenter instance) {
        // Rejects null before the instance reaches the base class injector.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenterMembersInjector.injectUserRepository(instance, userServiceProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, dataServiceProvider);
    }
}
