package com.zenmevex.passenger.module.detail.special;

import c.a_2;

import com.zenmevex.passenger.common.BasePresenterMembersInjector;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class SpecialDetailPresenter_MembersInjector implements a_2<SpecialDetailPresenter> {

    private final d.a.a_2<BookingPresenter> bookingPresenterProvider;
    private final d.a.a_2<PassengerRepository> passengerRepositoryProvider;
    private final d.a.a_2<PreferenceUtils> preferencesProvider;

    public SpecialDetailPresenter_MembersInjector(d.a.a_2<BookingPresenter> bookingPresenterProvider, d.a.a_2<PassengerRepository> passengerRepositoryProvider, d.a.a_2<PreferenceUtils> preferencesProvider) {
        this.bookingPresenterProvider = bookingPresenterProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }


    @Override
    public void a(SpecialDetailPresenter bean) {
        Objects.requireNonNull(bean, "Cannot inject members into a null reference");
        BasePresenterMembersInjector.injectUserRepository(bean, bookingPresenterProvider);
        BasePresenterMembersInjector.injectAccountRepository(bean, passengerRepositoryProvider);
        bean.preferences = preferencesProvider.get();
    }

    public static a_2<SpecialDetailPresenter> create(d.a.a_2<BookingPresenter> bookingPresenterProvider, d.a.a_2<PassengerRepository> passengerRepositoryProvider, d.a.a_2<PreferenceUtils> preferencesProvider) {
        return new SpecialDetailPresenter_MembersInjector(bookingPresenterProvider, passengerRepositoryProvider, preferencesProvider);
    }
}
