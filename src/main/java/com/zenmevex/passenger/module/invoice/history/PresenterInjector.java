/*
 * Applies BasePresenter field injection to a HistoryPresenter after PresenterProvider constructs
 * it. It keeps the two repository providers built in HistoryComponentImpl. On each call it rejects
 * a null presenter with NullPointerException, then passes the getUserRepository-backed provider
 * and the getAccountRepository-backed provider to BasePresenterMembersInjector.
 */
package com.zenmevex.passenger.module.invoice.history;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class PresenterInjector implements MembersInjector<HistoryPresenter> {
    private final javax.inject.Provider<BookingPresenter> repository;

    private final javax.inject.Provider<PassengerRepository> apiService;

    public PresenterInjector(javax.inject.Provider<BookingPresenter> repository, javax.inject.Provider<PassengerRepository> apiService) {
        this.repository = repository;
        this.apiService = apiService;
    }


    public static MembersInjector<HistoryPresenter> create(javax.inject.Provider<BookingPresenter> repository, javax.inject.Provider<PassengerRepository> apiService) {
        return new PresenterInjector(repository, apiService);
    }


    @Override
    public void injectMembers(HistoryPresenter instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Both setters receive the providers themselves rather than fetched values.
        BasePresenterMembersInjector.injectUserRepository(instance, repository);
        BasePresenterMembersInjector.injectAccountRepository(instance, apiService);
    }

}
