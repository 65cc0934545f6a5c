/*
 * Builds, for one HistoryFragment, the provider graph that supplies its presenter and
 * repositories. Shared repositories come from an AppComponent and the view comes from a
 * HistoryModule. initialize creates providers in dependency order, and each later one receives
 * earlier ones. inject then runs FragmentInjector, which pulls a new HistoryPresenter from
 * PresenterProvider, so no presenter is cached between calls. The Builder must receive both the
 * AppComponent and the module before build.
 */
package com.zenmevex.passenger.module.invoice.history;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import d.a.a_2;

public final class HistoryComponentImpl implements HistoryComponent {
    private a_2<AccountRepository> invoiceServiceProvider;

    private a_2<PassengerRepository> apiServiceProvider;

    private a_2<BookingPresenter> dataRepositoryProvider;

    private a_2<HistoryView> viewProvider;

    private a_2<HistoryPresenter> presenterProvider;

    private c.a_2<HistoryFragment> fragmentInjector;

    private c.a_2<HistoryPresenter> presenterInjector;

    private HistoryComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous provider copies builder.appComponent into its own field when created and
        // calls the getter again on every get. Types follow the getter used: this
        // PassengerRepository comes from getAccountRepository.
        this.apiServiceProvider =
                new b_2<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return d_2.b(
                                appComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dataRepositoryProvider =
                new b_2<BookingPresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BookingPresenter get() {
                        return d_2.b(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must follow the assignments of dataRepositoryProvider and apiServiceProvider. create
        // stores the references it receives, so building it earlier would capture null fields.
        this.presenterInjector = PresenterInjector.create(this.dataRepositoryProvider, this.apiServiceProvider);

        this.viewProvider =
                ViewProvider.provideView(builder.historyModule);

        this.invoiceServiceProvider =
                new b_2<AccountRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AccountRepository get() {
                        return d_2.b(
                                appComponent.getRouteRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines presenterInjector, the module's view provider and the getRouteRepository
        // provider, so all three must already be assigned.
        this.presenterProvider =
                PresenterProvider.create(this.presenterInjector, this.viewProvider, this.invoiceServiceProvider);

        this.fragmentInjector =
                FragmentInjector.create(this.apiServiceProvider, this.presenterProvider);
    }

    @Override
    public void inject(HistoryFragment fragment) {
        // Each call builds the fragment a new presenter through presenterProvider.
        fragmentInjector.a(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private HistoryModule historyModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }


        public Builder module(HistoryModule historyModule) {
            this.historyModule = d_2.a(historyModule);
            return this;
        }


        public HistoryComponent build() {
            // The module is checked first, so when both are missing the message names
            // HistoryModule.
            if (historyModule == null) {
                throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HistoryComponentImpl(this);
        }
    }
}
