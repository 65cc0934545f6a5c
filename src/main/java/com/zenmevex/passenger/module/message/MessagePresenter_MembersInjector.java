/*
 * Fills the two repository fields that MessagePresenter inherits from BasePresenter, using the
 * shared BasePresenterMembersInjector helpers with the providers supplied by the component.
 */
package com.zenmevex.passenger.module.message;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
    private final Provider<BookingPresenter> httpServiceProvider;

    private final Provider<PassengerRepository> apiClientProvider;

    public MessagePresenter_MembersInjector(
            Provider<BookingPresenter> httpServiceProvider,
            Provider<PassengerRepository> apiClientProvider) {
        this.httpServiceProvider = httpServiceProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<MessagePresenter> create(
            Provider<BookingPresenter> httpServiceProvider,
            Provider<PassengerRepository> apiClientProvider) {
        return new MessagePresenter_MembersInjector(httpServiceProvider, apiClientProvider);
    }

    @Override
    public void injectMembers(MessagePresenter instance) {
        // Fails fast on null with a clear message before any helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The BookingPresenter-typed provider is passed to the user-repository setter.
        BasePresenterMembersInjector.injectUserRepository(instance, httpServiceProvider);
        // The PassengerRepository-typed provider is passed to the account-repository setter, the
        // same provider the fragment injector uses.
        BasePresenterMembersInjector.injectAccountRepository(instance, apiClientProvider);
    }
}
