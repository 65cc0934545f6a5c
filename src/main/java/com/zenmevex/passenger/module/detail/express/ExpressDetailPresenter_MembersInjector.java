/*
 * Fills fields on an already constructed detail presenter: two go through the base-presenter
 * injector helpers, and configStore is assigned directly. Must run after construction and before
 * any preference-backed method.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ExpressDetailPresenter_MembersInjector implements MembersInjector<ExpressDetailPresenter> {
    private final Provider<PreferenceUtils> configStoreProvider;
    private final Provider<PassengerRepository> accountProvider;
    private final Provider<BookingPresenter> userProvider;

    /**
     * Parameter names differ from the field names: the booking presenter provider goes to
     * userProvider and the passenger repository provider to accountProvider.
     */
    public ExpressDetailPresenter_MembersInjector(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
        this.userProvider = bookingPresenterProvider;
        this.accountProvider = passengerRepositoryProvider;
        this.configStoreProvider = preferenceUtilsProvider;
    }

    public static MembersInjector<ExpressDetailPresenter> create(Provider<BookingPresenter> bookingPresenterProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new ExpressDetailPresenter_MembersInjector(bookingPresenterProvider, passengerRepositoryProvider, preferenceUtilsProvider);
    }

    @Override
    public void injectMembers(ExpressDetailPresenter expressDetailPresenter) {
        // Fails fast with this message when handed null.
        Objects.requireNonNull(expressDetailPresenter, "Cannot inject members into a null reference");
        BasePresenterMembersInjector.injectUserRepository(expressDetailPresenter, this.userProvider);
        BasePresenterMembersInjector.injectAccountRepository(expressDetailPresenter, this.accountProvider);
        // Direct write works because configStore is package-private in the same package.
        expressDetailPresenter.configStore = this.configStoreProvider.get();
    }
}
