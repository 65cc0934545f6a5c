/*
 * Fills a CustomFragment's injected fields. The base-class account repository is set through
 * AuthBaseActivityMembersInjector, then presenter comes from its provider. DaggerCustomComponent
 * creates this injector in initialize and calls injectMembers from inject.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
    private final Provider<PassengerRepository> apiProvider;
    private final Provider<CustomPresenter> presenterProvider;

    public CustomFragment_MembersInjector(Provider<PassengerRepository> apiProvider, Provider<CustomPresenter> presenterProvider){
        this.apiProvider = apiProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomFragment> create(Provider<PassengerRepository> apiProvider, Provider<CustomPresenter> presenterProvider){
        return new CustomFragment_MembersInjector(apiProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CustomFragment instance) {
        // A null target fails fast with an explicit message, before any field is written.
        if (instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else {
            AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiProvider);
            // presenterProvider is built from CustomPresenter_Factory, which constructs a new
            // presenter on every get, so each injection gets its own presenter.
            instance.presenter = presenterProvider.get();
        }
    }
}
