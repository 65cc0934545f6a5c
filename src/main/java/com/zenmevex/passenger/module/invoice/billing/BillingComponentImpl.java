/*
 * Wires the billing fragment's dependencies the same way HistoryComponentImpl does for history.
 * Providers pull repositories from an AppComponent and the view from a BillingViewModule, a
 * members injector and a factory assemble a BillingPresenter, and inject hands the fragment to the
 * final injector. initialize runs once from the constructor and creates each provider before the
 * objects that take it.
 */
package com.zenmevex.passenger.module.invoice.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class BillingComponentImpl implements BillingFragmentInjector {
    private dagger.MembersInjector<BillingPresenter> presenter;

    private Provider<BillingView> dataSource;

    private Provider<AccountRepository> session;

    private Provider<BookingPresenter> repository;

    private Provider<PassengerRepository> repositoryProvider;

    private Provider<BillingPresenter> presenterFactory;

    private dagger.MembersInjector<BillingFragment> fragmentInjector;

    private BillingComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Copies builder.appComponent into the provider when it is created and calls
        // getAccountRepository on every get. The field is typed PassengerRepository, so trace it
        // by the getter used, not by its name.
        this.repositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.repository = new Factory<BookingPresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The members injector for BillingPresenter takes the getUserRepository provider and then
        // the getAccountRepository provider, so both must already be assigned above it.
        this.presenter =
                BillingPresenter_MembersInjector.create(
                        this.repository, this.repositoryProvider);

        this.dataSource =
                BillingViewModule_ProvideViewFactory.create(builder.module);

        this.session = new Factory<AccountRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AccountRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getRouteRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The factory receives the members injector, the module's view provider and the
        // getRouteRepository provider. Moving this above any of their assignments would pass null
        // references.
        this.presenterFactory =
                BillingPresenter_Factory.create(this.presenter, this.dataSource, this.session);

        this.fragmentInjector =
                BillingFragmentMembersInjector.create(this.repositoryProvider, this.presenterFactory);
    }

    @Override
    public void inject(BillingFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private BillingViewModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


        public Builder module(BillingViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }


        public BillingFragmentInjector build() {
            // As in HistoryComponentImpl, the module is checked before appComponent, so a builder
            // missing both reports BillingViewModule.
            if (module == null) {
                throw new IllegalStateException(BillingViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BillingComponentImpl(this);
        }
    }
}
