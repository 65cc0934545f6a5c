/*
 * Builds HistoryPresenter instances for FragmentInjector and caches none of them. Every get
 * constructs a new presenter from the current view and AccountRepository provider values. It then
 * passes that presenter to MembersInjectors.a together with presenterInjector, the PresenterInjector whose a
 * method fills the BasePresenter repository fields.
 */
package com.zenmevex.passenger.module.invoice.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.datasource.AccountRepository;

public final class PresenterProvider implements Factory<HistoryPresenter> {
    private final MembersInjector<HistoryPresenter> presenterInjector;

    private final javax.inject.Provider<HistoryView> viewProvider;

    private final javax.inject.Provider<AccountRepository> dataSourceProvider;

    public PresenterProvider(MembersInjector<HistoryPresenter> presenterInjector,
                              javax.inject.Provider<HistoryView> viewProvider,
                              javax.inject.Provider<AccountRepository> dataSourceProvider) {

        this.presenterInjector = presenterInjector;
        this.viewProvider = viewProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<HistoryPresenter> create(MembersInjector<HistoryPresenter> presenterInjector,
                                               javax.inject.Provider<HistoryView> viewProvider,
                                               javax.inject.Provider<AccountRepository> dataSourceProvider) {

        return new PresenterProvider(presenterInjector, viewProvider, dataSourceProvider);
    }


    @Override
    public HistoryPresenter get() {
        // The view is read before the data source. A null from either provider reaches the
        // HistoryPresenter constructor, which stores it without checking.
        return MembersInjectors.injectMembers(presenterInjector, new HistoryPresenter(viewProvider.get(), dataSourceProvider.get()));
    }
}
