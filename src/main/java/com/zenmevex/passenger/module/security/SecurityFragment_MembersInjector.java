/*
 * Fills an already created SecurityFragment: first the account repository through
 * AuthBaseActivityMembersInjector, then the presenter from presenterProvider. The repository
 * provider itself is passed along, so when its value is fetched is left to that helper.
 */
package com.zenmevex.passenger.module.security;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SecurityFragment_MembersInjector
        implements MembersInjector<SecurityFragment> {

    private final Provider<PassengerRepository> repositoryProvider;
    private final Provider<SecurityPresenter> presenterProvider;

    public SecurityFragment_MembersInjector(
            Provider<PassengerRepository> repositoryProvider,
            Provider<SecurityPresenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SecurityFragment> create(
            Provider<PassengerRepository> repositoryProvider,
            Provider<SecurityPresenter> presenterProvider) {
        return new SecurityFragment_MembersInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SecurityFragment instance) {
        // A null fragment fails here with NullPointerException before any field is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);
        // Each call does a new get; in DaggerSecurityComponent that means a new presenter for each
        // injection.
        instance.presenter = presenterProvider.get();
    }
}
