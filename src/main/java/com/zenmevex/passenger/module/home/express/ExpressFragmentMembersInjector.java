/*
 * Injects an ExpressFragment in two steps: it first fills the account repository through
 * AuthBaseActivityMembersInjector, then assigns the presenter from its provider. ExpressComponent
 * creates it through create(), passing the passenger repository and presenter providers.
 */
package com.zenmevex.passenger.module.home.express;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class ExpressFragmentMembersInjector implements
        MembersInjector<ExpressFragment> {

    private final Provider<PassengerRepository> repositoryProvider;

    private final Provider<ExpressHomePresenter> presenterProvider;

    public ExpressFragmentMembersInjector(
            Provider<PassengerRepository> repositoryProvider,
            Provider<ExpressHomePresenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpressFragment> create(
            Provider<PassengerRepository> repositoryProvider,
            Provider<ExpressHomePresenter> presenterProvider) {
        return new com.zenmevex.passenger.module.home.express.ExpressFragmentMembersInjector(
                repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ExpressFragment instance) {
        // A null fragment fails here with NullPointerException before either provider is used.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);
        // The provider is asked once per injection, so injecting two fragments calls get() twice.
        instance.presenter = presenterProvider.get();
    }
}
