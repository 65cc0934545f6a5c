/*
 * Builds HistoryPresenter instances for FragmentInjector and caches none of them. Every get
 * constructs a new presenter from the current view and AccountRepository provider values. It then
 * passes that presenter to c_2.a together with presenterInjector, the PresenterInjector whose a
 * method fills the BasePresenter repository fields.
 */
package com.zenmevex.passenger.module.invoice.history;

import c.a_2;
import c.b.b_2;
import c.b.c_2;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class PresenterProvider implements b_2<HistoryPresenter> {
    private final a_2<HistoryPresenter> presenterInjector;

    private final d.a.a_2<HistoryView> viewProvider;

    private final d.a.a_2<AccountRepository> dataSourceProvider;

    public PresenterProvider(a_2<HistoryPresenter> presenterInjector,
                              d.a.a_2<HistoryView> viewProvider,
                              d.a.a_2<AccountRepository> dataSourceProvider) {

        this.presenterInjector = presenterInjector;
        this.viewProvider = viewProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static b_2<HistoryPresenter> create(a_2<HistoryPresenter> presenterInjector,
                                               d.a.a_2<HistoryView> viewProvider,
                                               d.a.a_2<AccountRepository> dataSourceProvider) {

        return new PresenterProvider(presenterInjector, viewProvider, dataSourceProvider);
    }


    @Override
    public HistoryPresenter get() {
        // The view is read before the data source. A null from either provider reaches the
        // HistoryPresenter constructor, which stores it without checking.
        return c_2.a(presenterInjector, new HistoryPresenter(viewProvider.get(), dataSourceProvider.get()));
    }
}
