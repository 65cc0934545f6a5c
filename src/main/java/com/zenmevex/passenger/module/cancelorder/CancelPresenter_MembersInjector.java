/*
 * Fills the BasePresenter fields of a CancelPresenter through BasePresenterMembersInjector: the
 * user-repository slot from a BookingPresenter provider and the account-repository slot from a
 * PassengerRepository provider.
 */
package com.zenmevex.passenger.module.cancelorder;

import dagger.MembersInjector;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.common.BasePresenterMembersInjector;

import javax.inject.Provider;

import java.util.Objects;

public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
    private final Provider<BookingPresenter> serviceProvider;
    private final Provider<PassengerRepository> repositoryProvider;

    public CancelPresenter_MembersInjector(Provider<BookingPresenter> serviceProvider, Provider<PassengerRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(CancelPresenter instance) {
        // A null presenter is rejected before either provider is queried.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each call pulls from the providers again; in DaggerCancelComponent both read the app
        // component on every get.
        BasePresenterMembersInjector.injectUserRepository(instance, serviceProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, repositoryProvider);
    }

    public static MembersInjector<CancelPresenter> create(Provider<BookingPresenter> serviceProvider, Provider<PassengerRepository> repositoryProvider) {
        return new CancelPresenter_MembersInjector(serviceProvider, repositoryProvider);
    }

}
