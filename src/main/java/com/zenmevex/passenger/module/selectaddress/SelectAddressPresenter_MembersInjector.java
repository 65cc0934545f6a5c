package com.zenmevex.passenger.module.selectaddress;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SelectAddressPresenter_MembersInjector implements a_2<SelectAddressPresenter> {

    private final d.a.a_2<BookingPresenter> addressRepositoryProvider;
    private final d.a.a_2<PassengerRepository> accountManagerProvider;

    public SelectAddressPresenter_MembersInjector(d.a.a_2<BookingPresenter> addressRepositoryProvider, d.a.a_2<PassengerRepository> accountManagerProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static a_2<SelectAddressPresenter> create(d.a.a_2<BookingPresenter> addressRepositoryProvider, d.a.a_2<PassengerRepository> accountManagerProvider) {
        return new SelectAddressPresenter_MembersInjector(addressRepositoryProvider, accountManagerProvider);
    }

    @Override
    public void a(SelectAddressPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectUserRepository(instance, addressRepositoryProvider);
        BasePresenterMembersInjector.injectAccountRepository(instance, accountManagerProvider);
    }

}
