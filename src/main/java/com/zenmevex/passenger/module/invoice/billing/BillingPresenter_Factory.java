/*
 * Produces BillingPresenter instances for the dependency graph. Each get builds a new presenter
 * from the current view and repository provider values. It passes that presenter, along with the
 * members injector, to c_2.a and returns the result.
 */
package com.zenmevex.passenger.module.invoice.billing;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class BillingPresenter_Factory implements b_2<BillingPresenter> {
    private final a_2<BillingPresenter> membersInjector;
    private final d.a.a_2<BillingView> viewProvider;
    private final d.a.a_2<AccountRepository> repositoryProvider;

    public BillingPresenter_Factory(a_2<BillingPresenter> billingPresenterMembersInjector,
                                    d.a.a_2<BillingView> billingViewProvider,
                                    d.a.a_2<AccountRepository> accountRepositoryProvider) {
        this.membersInjector = billingPresenterMembersInjector;
        this.viewProvider = billingViewProvider;
        this.repositoryProvider = accountRepositoryProvider;
    }

    /**
     * create only forwards to the constructor.
     */
    public static b_2<BillingPresenter> create(a_2<BillingPresenter> billingPresenterMembersInjector,
                                               d.a.a_2<BillingView> billingViewProvider,
                                               d.a.a_2<AccountRepository> accountRepositoryProvider) {
        return new BillingPresenter_Factory(billingPresenterMembersInjector, billingViewProvider, accountRepositoryProvider);
    }

    @Override
    public BillingPresenter get() {
        // A new presenter is constructed on every call, so whether one is shared depends on how
        // callers hold this factory, not on get.
        return c_2.a(this.membersInjector, new BillingPresenter(this.viewProvider.get(), this.repositoryProvider.get()));
    }
}
