/*
 * Produces BillingPresenter instances for the dependency graph. Each get builds a new presenter
 * from the current view and repository provider values. It passes that presenter, along with the
 * members injector, to MembersInjectors.a and returns the result.
 */
package com.zenmevex.passenger.module.invoice.billing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class BillingPresenter_Factory implements Factory<BillingPresenter> {
    private final MembersInjector<BillingPresenter> membersInjector;
    private final javax.inject.Provider<BillingView> viewProvider;
    private final javax.inject.Provider<AccountRepository> repositoryProvider;

    public BillingPresenter_Factory(MembersInjector<BillingPresenter> billingPresenterMembersInjector,
                                    javax.inject.Provider<BillingView> billingViewProvider,
                                    javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
        this.membersInjector = billingPresenterMembersInjector;
        this.viewProvider = billingViewProvider;
        this.repositoryProvider = accountRepositoryProvider;
    }

    /**
     * create only forwards to the constructor.
     */
    public static Factory<BillingPresenter> create(MembersInjector<BillingPresenter> billingPresenterMembersInjector,
                                               javax.inject.Provider<BillingView> billingViewProvider,
                                               javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
        return new BillingPresenter_Factory(billingPresenterMembersInjector, billingViewProvider, accountRepositoryProvider);
    }

    @Override
    public BillingPresenter get() {
        // A new presenter is constructed on every call, so whether one is shared depends on how
        // callers hold this factory, not on get.
        return MembersInjectors.injectMembers(this.membersInjector, new BillingPresenter(this.viewProvider.get(), this.repositoryProvider.get()));
    }
}
