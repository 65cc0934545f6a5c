/*
 * Fills a CancelFragment's injected fields: the account repository through the AuthBaseActivity
 * injector, then a presenter taken from its provider. The component obtains it through create,
 * passing the passenger-repository and presenter providers it built.
 */
package com.zenmevex.passenger.module.cancelorder;

import dagger.MembersInjector;

import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;

import javax.inject.Provider;

import java.util.Objects;

public final class CancelFragmentMembersInjector implements MembersInjector<CancelFragment> {
    private final Provider<PassengerRepository> repositoryProvider;
    private final Provider<CancelPresenter> presenterProvider;

    public CancelFragmentMembersInjector(Provider<PassengerRepository> repositoryProvider, Provider<CancelPresenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CancelFragment instance) {
        // A null fragment fails here with a NullPointerException before any provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);
        // Each injectMembers call asks the provider again; with this component's presenter factory
        // that means a new presenter per injection.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CancelFragment> create(Provider<PassengerRepository> repositoryProvider, Provider<CancelPresenter> presenterProvider) {
        return new CancelFragmentMembersInjector(repositoryProvider, presenterProvider);
    }

}
