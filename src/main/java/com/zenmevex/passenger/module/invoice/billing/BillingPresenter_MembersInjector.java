/*
 * Sets BookingPresenter and PassengerRepository on a BillingPresenter through
 * BasePresenterMembersInjector, in addition to the AccountRepository its constructor already
 * received.
 */
package com.zenmevex.passenger.module.invoice.billing;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class BillingPresenter_MembersInjector implements MembersInjector<BillingPresenter> {
    /**
     * Providers are kept and handed over whole, not resolved here; BasePresenterMembersInjector
     * receives the provider itself.
     */
    private final javax.inject.Provider<BookingPresenter> apiProvider;
    private final javax.inject.Provider<PassengerRepository> repositoryProvider;

    public BillingPresenter_MembersInjector(javax.inject.Provider<BookingPresenter> apiRepositoryProvider, javax.inject.Provider<PassengerRepository> passengerRepositoryProvider) {
        this.apiProvider = apiRepositoryProvider;
        this.repositoryProvider = passengerRepositoryProvider;
    }

    /**
     * create only wraps the two providers in a new injector.
     */
    public static MembersInjector<BillingPresenter> create(javax.inject.Provider<BookingPresenter> apiRepositoryProvider, javax.inject.Provider<PassengerRepository> passengerRepositoryProvider) {
        return new BillingPresenter_MembersInjector(apiRepositoryProvider, passengerRepositoryProvider);
    }

    @Override
    public void injectMembers(BillingPresenter instance) {
        // A null instance throws NullPointerException; the api repository is injected before the
        // passenger repository.
        if (instance != null) {
            BasePresenterMembersInjector.injectUserRepository(instance, this.apiProvider);
            BasePresenterMembersInjector.injectAccountRepository(instance, this.repositoryProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
