/*
 * Fills a HistoryFragment's injected fields when HistoryComponentImpl.inject runs. It holds two
 * providers from the component. On each call it first rejects a null fragment, then hands the
 * PassengerRepository provider to AuthBaseActivityMembersInjector, and last stores a new presenter
 * taken from the presenter provider.
 */
package com.zenmevex.passenger.module.invoice.history;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class FragmentInjector implements MembersInjector<HistoryFragment> {
    private final javax.inject.Provider<PassengerRepository> presenterField;

    private final javax.inject.Provider<HistoryPresenter> presenter;

    public FragmentInjector(javax.inject.Provider<PassengerRepository> presenterField, javax.inject.Provider<HistoryPresenter> presenter) {
        this.presenterField = presenterField;
        this.presenter = presenter;
    }


    public static MembersInjector<HistoryFragment> create(javax.inject.Provider<PassengerRepository> presenterField, javax.inject.Provider<HistoryPresenter> presenter) {
        return new FragmentInjector(presenterField, presenter);
    }


    @Override
    public void injectMembers(HistoryFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, presenterField);
        instance.presenter = presenter.get();
    }

}
