/*
 * Fills in the SpecialDetailPresenter fields that its constructor leaves unset. Two of them go
 * through BasePresenterMembersInjector helpers, and preferences is assigned directly, which is why
 * that field is package-private. A null instance is rejected up front.
 */
package com.zenmevex.passenger.module.detail.special;

import dagger.MembersInjector;
import javax.inject.Provider;


import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class SpecialDetailPresenter_MembersInjector implements MembersInjector<SpecialDetailPresenter> {

    private final Provider<BookingPresenter> bookingPresenterProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<PreferenceUtils> preferencesProvider;

    public SpecialDetailPresenter_MembersInjector(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<PreferenceUtils> preferencesProvider) {
        this.bookingPresenterProvider = bookingPresenterProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }


    @Override
    public void injectMembers(SpecialDetailPresenter bean) {
        // Throws a NullPointerException with this message when no instance is given, before any
        // provider is called.
        Objects.requireNonNull(bean, "Cannot inject members into a null reference");
        // The booking presenter provider goes to injectUserRepository and the passenger repository
        // provider to injectAccountRepository, as named there.
        BasePresenterMembersInjector.injectUserRepository(bean, bookingPresenterProvider);
        BasePresenterMembersInjector.injectAccountRepository(bean, passengerRepositoryProvider);
        // A fresh value from the provider; until this line runs every preference read in the
        // presenter has no object to use.
        bean.preferences = preferencesProvider.get();
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static MembersInjector<SpecialDetailPresenter> create(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<PreferenceUtils> preferencesProvider) {
        return new SpecialDetailPresenter_MembersInjector(bookingPresenterProvider, passengerRepositoryProvider, preferencesProvider);
    }
}
