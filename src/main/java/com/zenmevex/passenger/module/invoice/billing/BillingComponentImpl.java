/*
 * Wires the billing fragment's dependencies the same way HistoryComponentImpl does for history.
 * Providers pull repositories from an AppComponent and the view from a BillingViewModule, a
 * members injector and a factory assemble a BillingPresenter, and inject hands the fragment to the
 * final injector. initialize runs once from the constructor and creates each provider before the
 * objects that take it.
 */
package com.zenmevex.passenger.module.invoice.billing;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import d.a.a_2;

public final class BillingComponentImpl implements BillingFragmentInjector {
    private c.a_2<BillingPresenter> presenter;

    private a_2<BillingView> dataSource;

    private a_2<AccountRepository> session;

    private a_2<BookingPresenter> repository;

    private a_2<PassengerRepository> repositoryProvider;

    private a_2<BillingPresenter> presenterFactory;

    private c.a_2<BillingFragment> fragmentInjector;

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
        this.repositoryProvider = new b_2<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return d_2.b(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.repository = new b_2<BookingPresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BookingPresenter get() {
                return d_2.b(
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

        this.session = new b_2<AccountRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AccountRepository get() {
                return d_2.b(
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
        fragmentInjector.a(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private BillingViewModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }


        public Builder module(BillingViewModule module) {
            this.module = d_2.a(module);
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
