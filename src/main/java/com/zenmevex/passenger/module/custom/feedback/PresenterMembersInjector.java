/*
 * Sets the inherited BasePresenter fields of a FeedbackPresenter after it is constructed.
 * injectMembers asks each of its two providers once per call through BasePresenterMembersInjector.
 * The BookingPresenter provider goes to injectUserRepository, and the PassengerRepository provider
 * goes to injectAccountRepository.
 */
package com.zenmevex.passenger.module.custom.feedback;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.Objects;

public final class PresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
    private final Provider<BookingPresenter> bookingPresenterProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;

    public PresenterMembersInjector(Provider<BookingPresenter> bookingPresenterProvider,
                                    Provider<PassengerRepository> passengerRepositoryProvider) {
        this.bookingPresenterProvider = bookingPresenterProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
    }

    public static MembersInjector<FeedbackPresenter> create(Provider<BookingPresenter> bookingPresenterProvider,
                                                            Provider<PassengerRepository> passengerRepositoryProvider) {
        return new PresenterMembersInjector(bookingPresenterProvider, passengerRepositoryProvider);
    }

    @Override
    public void injectMembers(FeedbackPresenter instance) {
        // Rejects null with a NullPointerException before either field is set.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenterMembersInjector.injectUserRepository(instance, bookingPresenterProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
    }
}
