/*
 * Fills the inherited BasePresenter fields of a SelectAddressPresenter after construction, using
 * the BookingPresenter and PassengerRepository providers that the component passes to create.
 */
package com.zenmevex.passenger.module.selectaddress;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectAddressPresenter_MembersInjector implements MembersInjector<SelectAddressPresenter> {

    /**
     * Despite its name, this field holds the BookingPresenter provider and feeds
     * injectUserRepository.
     */
    private final Provider<BookingPresenter> addressRepositoryProvider;
    private final Provider<PassengerRepository> accountManagerProvider;

    public SelectAddressPresenter_MembersInjector(Provider<BookingPresenter> addressRepositoryProvider, Provider<PassengerRepository> accountManagerProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<SelectAddressPresenter> create(Provider<BookingPresenter> addressRepositoryProvider, Provider<PassengerRepository> accountManagerProvider) {
        return new SelectAddressPresenter_MembersInjector(addressRepositoryProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(SelectAddressPresenter instance) {
        // Null is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers are given the providers themselves rather than values obtained from them.
        BasePresenterMembersInjector.injectUserRepository(instance, addressRepositoryProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, accountManagerProvider);
    }

}
