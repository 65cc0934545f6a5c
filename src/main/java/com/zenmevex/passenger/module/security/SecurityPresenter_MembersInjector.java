/*
 * Fills the two fields a SecurityPresenter inherits from BasePresenter after construction, both
 * through BasePresenterMembersInjector. The user repository comes from dataDependencyProvider,
 * then the account repository from repositoryProvider. The providers are passed as they are, so
 * when their values are fetched is up to that helper.
 */
package com.zenmevex.passenger.module.security;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SecurityPresenter_MembersInjector
        implements MembersInjector<SecurityPresenter> {
    /**
     * In DaggerSecurityComponent this is apiServiceProvider, which reads
     * appComponent.getUserRepository.
     */
    private final Provider<BookingPresenter> dataDependencyProvider;
    private final Provider<PassengerRepository> repositoryProvider;

    public SecurityPresenter_MembersInjector(
            Provider<BookingPresenter> dataDependencyProvider,
            Provider<PassengerRepository> repositoryProvider) {
        this.dataDependencyProvider = dataDependencyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SecurityPresenter> create(
            Provider<BookingPresenter> dataDependencyProvider,
            Provider<PassengerRepository> repositoryProvider) {
        return new SecurityPresenter_MembersInjector(dataDependencyProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(SecurityPresenter instance) {
        // A null presenter fails with NullPointerException before either field is set.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenterMembersInjector.injectUserRepository(instance, dataDependencyProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, repositoryProvider);
    }
}
