/*
 * Sets ApiRepository and PassengerRepository on a BillingPresenter through
 * BasePresenterMembersInjector, in addition to the AccountRepository its constructor already
 * received.
 */
package com.zenmevex.passenger.module.invoice.billing;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.data.api.ApiRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class BillingPresenter_MembersInjector implements a_2<BillingPresenter> {
    /**
     * Providers are kept and handed over whole, not resolved here; BasePresenterMembersInjector
     * receives the provider itself.
     */
    private final d.a.a_2<ApiRepository> apiProvider;
    private final d.a.a_2<PassengerRepository> repositoryProvider;

    public BillingPresenter_MembersInjector(d.a.a_2<ApiRepository> apiRepositoryProvider, d.a.a_2<PassengerRepository> passengerRepositoryProvider) {
        this.apiProvider = apiRepositoryProvider;
        this.repositoryProvider = passengerRepositoryProvider;
    }

    /**
     * create only wraps the two providers in a new injector.
     */
    public static a_2<BillingPresenter> create(d.a.a_2<ApiRepository> apiRepositoryProvider, d.a.a_2<PassengerRepository> passengerRepositoryProvider) {
        return new BillingPresenter_MembersInjector(apiRepositoryProvider, passengerRepositoryProvider);
    }

    @Override
    public void a(BillingPresenter instance) {
        // A null instance throws NullPointerException; the api repository is injected before the
        // passenger repository.
        if (instance != null) {
            BasePresenterMembersInjector.injectApiRepository(instance, this.apiProvider);
            BasePresenterMembersInjector.injectPassengerRepository(instance, this.repositoryProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
