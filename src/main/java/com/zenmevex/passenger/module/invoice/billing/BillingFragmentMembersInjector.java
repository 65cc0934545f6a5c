/*
 * Fills a BillingFragment's injected members from two providers. The passenger repository is set
 * through BaseFragmentMembersInjector, and the presenter field is assigned directly.
 */
package com.zenmevex.passenger.module.invoice.billing;

import c.a_2;

import com.zenmevex.passenger.common.BaseFragmentMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class BillingFragmentMembersInjector implements a_2<BillingFragment> {
    /**
     * Providers are stored, not resolved, so each injection asks them again.
     */
    private final d.a.a_2<PassengerRepository> repositoryProvider;
    private final d.a.a_2<BillingPresenter> presenterProvider;

    public BillingFragmentMembersInjector(d.a.a_2<PassengerRepository> passengerRepositoryProvider, d.a.a_2<BillingPresenter> billingPresenterProvider) {
        this.repositoryProvider = passengerRepositoryProvider;
        this.presenterProvider = billingPresenterProvider;
    }

    public static a_2<BillingFragment> create(d.a.a_2<PassengerRepository> passengerRepositoryProvider, d.a.a_2<BillingPresenter> billingPresenterProvider) {
        return new BillingFragmentMembersInjector(passengerRepositoryProvider, billingPresenterProvider);
    }

    @Override
    public void a(BillingFragment instance) {
        // A null instance throws NullPointerException instead of being skipped. Otherwise the
        // repository goes in first, then presenter takes a value from its provider's get on every
        // call.
        if (instance != null) {
            BaseFragmentMembersInjector.injectPassengerRepository(instance, this.repositoryProvider);
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
