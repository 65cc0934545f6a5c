/*
 * Fills a CancelFragment's injected fields. It first sets the account repository through the base
 * class's injector, then sets a presenter taken from the presenter provider. The providers are
 * stored once and queried on every injectMembers call, so each injection gets whatever they supply
 * at that moment.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class CancelFragmentMembersInjector implements MembersInjector<CancelFragment> {

    private final Provider<PassengerRepository> serviceProvider;
    private final Provider<CancelPresenter> presenterProvider;

    public CancelFragmentMembersInjector(Provider<PassengerRepository> serviceProvider, Provider<CancelPresenter> presenterProvider) {
        this.serviceProvider = serviceProvider;
        this.presenterProvider = presenterProvider;

    }

    public static MembersInjector<CancelFragment> create(Provider<PassengerRepository> serviceProvider, Provider<CancelPresenter> presenterProvider) {
        return new CancelFragmentMembersInjector(serviceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CancelFragment instance) {
        // Rejects null before any field is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, serviceProvider);
        instance.presenter = presenterProvider.get();
    }
}
