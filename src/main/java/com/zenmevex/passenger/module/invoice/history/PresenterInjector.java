/*
 * Applies BasePresenter field injection to a HistoryPresenter after PresenterProvider constructs
 * it. It keeps the two repository providers built in HistoryComponentImpl. On each call it rejects
 * a null presenter with NullPointerException, then passes the getUserRepository-backed provider
 * and the getAccountRepository-backed provider to BasePresenterMembersInjector.
 */
package com.zenmevex.passenger.module.invoice.history;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class PresenterInjector implements a_2<HistoryPresenter> {
    private final d.a.a_2<BookingPresenter> repository;

    private final d.a.a_2<PassengerRepository> apiService;

    public PresenterInjector(d.a.a_2<BookingPresenter> repository, d.a.a_2<PassengerRepository> apiService) {
        this.repository = repository;
        this.apiService = apiService;
    }


    public static a_2<HistoryPresenter> create(d.a.a_2<BookingPresenter> repository, d.a.a_2<PassengerRepository> apiService) {
        return new PresenterInjector(repository, apiService);
    }


    @Override
    public void a(HistoryPresenter instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Both setters receive the providers themselves rather than fetched values.
        BasePresenterMembersInjector.injectUserRepository(instance, repository);
        BasePresenterMembersInjector.injectAccountRepository(instance, apiService);
    }

}
