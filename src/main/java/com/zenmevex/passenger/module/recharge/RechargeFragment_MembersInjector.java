/*
 * Fills a RechargeFragment's injected fields: first the base class's account repository, then the
 * presenter.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
    private final Provider<PassengerRepository> service;
    private final Provider<RechargePresenter> presenterProvider;

    public RechargeFragment_MembersInjector(Provider<PassengerRepository> service,
                                            Provider<RechargePresenter> presenterProvider) {
        this.service = service;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RechargeFragment> create(Provider<PassengerRepository> service,
                                                           Provider<RechargePresenter> presenterProvider) {
        return new RechargeFragment_MembersInjector(service, presenterProvider);
    }

    @Override
    public void injectMembers(RechargeFragment instance) {
        // Fails fast on null instead of letting the field writes below throw.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, service);
        // Calls the provider on every injection. With the wiring in RechargeComponentImpl, each
        // call builds a new presenter, so injecting twice replaces the previous one.
        instance.presenter = presenterProvider.get();
    }
}
