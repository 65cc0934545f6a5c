/*
 * Fills a BillingFragment's injected members from two providers. The passenger repository is set
 * through BaseFragmentMembersInjector, and the presenter field is assigned directly.
 */
package com.zenmevex.passenger.module.invoice.billing;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class BillingFragmentMembersInjector implements MembersInjector<BillingFragment> {
    /**
     * Providers are stored, not resolved, so each injection asks them again.
     */
    private final javax.inject.Provider<PassengerRepository> repositoryProvider;
    private final javax.inject.Provider<BillingPresenter> presenterProvider;

    public BillingFragmentMembersInjector(javax.inject.Provider<PassengerRepository> passengerRepositoryProvider, javax.inject.Provider<BillingPresenter> billingPresenterProvider) {
        this.repositoryProvider = passengerRepositoryProvider;
        this.presenterProvider = billingPresenterProvider;
    }

    public static MembersInjector<BillingFragment> create(javax.inject.Provider<PassengerRepository> passengerRepositoryProvider, javax.inject.Provider<BillingPresenter> billingPresenterProvider) {
        return new BillingFragmentMembersInjector(passengerRepositoryProvider, billingPresenterProvider);
    }

    @Override
    public void injectMembers(BillingFragment instance) {
        // A null instance throws NullPointerException instead of being skipped. Otherwise the
        // repository goes in first, then presenter takes a value from its provider's get on every
        // call.
        if (instance != null) {
            AuthBaseActivityMembersInjector.injectAccountRepository(instance, this.repositoryProvider);
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
