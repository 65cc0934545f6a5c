/*
 * Builds, for one HistoryFragment, the provider graph that supplies its presenter and
 * repositories. Shared repositories come from an AppComponent and the view comes from a
 * HistoryModule. initialize creates providers in dependency order, and each later one receives
 * earlier ones. inject then runs FragmentInjector, which pulls a new HistoryPresenter from
 * PresenterProvider, so no presenter is cached between calls. The Builder must receive both the
 * AppComponent and the module before build.
 */
package com.zenmevex.passenger.module.invoice.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class HistoryComponentImpl implements HistoryComponent {
    private Provider<AccountRepository> invoiceServiceProvider;

    private Provider<PassengerRepository> apiServiceProvider;

    private Provider<BookingPresenter> dataRepositoryProvider;

    private Provider<HistoryView> viewProvider;

    private Provider<HistoryPresenter> presenterProvider;

    private dagger.MembersInjector<HistoryFragment> fragmentInjector;

    private dagger.MembersInjector<HistoryPresenter> presenterInjector;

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
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dataRepositoryProvider =
                new Factory<BookingPresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BookingPresenter get() {
                        return Preconditions.checkNotNull(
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
                new Factory<AccountRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AccountRepository get() {
                        return Preconditions.checkNotNull(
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
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private HistoryModule historyModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


        public Builder module(HistoryModule historyModule) {
            this.historyModule = Preconditions.checkNotNull(historyModule);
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
