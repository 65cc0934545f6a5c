/*
 * Fills a HistoryFragment's injected fields when HistoryComponentImpl.inject runs. It holds two
 * providers from the component. On each call it first rejects a null fragment, then hands the
 * PassengerRepository provider to AuthBaseActivityMembersInjector, and last stores a new presenter
 * taken from the presenter provider.
 */
package com.zenmevex.passenger.module.invoice.history;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import java.util.Objects;

public final class FragmentInjector implements a_2<HistoryFragment> {
    private final d.a.a_2<PassengerRepository> presenterField;

    private final d.a.a_2<HistoryPresenter> presenter;

    public FragmentInjector(d.a.a_2<PassengerRepository> presenterField, d.a.a_2<HistoryPresenter> presenter) {
        this.presenterField = presenterField;
        this.presenter = presenter;
    }


    public static a_2<HistoryFragment> create(d.a.a_2<PassengerRepository> presenterField, d.a.a_2<HistoryPresenter> presenter) {
        return new FragmentInjector(presenterField, presenter);
    }


    @Override
    public void a(HistoryFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, presenterField);
        instance.presenter = presenter.get();
    }

}
