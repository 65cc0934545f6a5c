/*
 * Wires the recharge screen's object graph by hand with Dagger's runtime types. A Builder collects
 * the app-wide AppComponent and a RechargeViewModule. The constructor then builds providers that
 * pull repositories and preferences from AppComponent, feeds them into a presenter members
 * injector and a presenter factory, and finally into a fragment injector. inject(fragment) runs
 * that last injector, which sets the fragment's base repository and a newly built
 * RechargePresenter. Both Builder fields must be set before build(), and the providers must be
 * created in the order shown because each later create call captures the earlier ones.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeComponentImpl implements RechargeComponent {
    /**
     * Shared by the presenter injector and the fragment injector below, so both take their
     * PassengerRepository from AppComponent.getAccountRepository().
     */
    private Provider<PassengerRepository> service;
    private Provider<BookingPresenter> dataSource;
    private Provider<PreferenceUtils> prefs;
    private MembersInjector<RechargePresenter> presenterProvider;
    private Provider<RechargeView> viewProvider;
    private Provider<AccountRepository> apiProvider;
    private Provider<LocationRepository> configProvider;
    private Provider<ConfigManager> loggerProvider;
    private Provider<RechargePresenter> presenterFactory;
    private MembersInjector<RechargeFragment> injector;

    private RechargeComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each anonymous Factory below copies builder.component once and asks AppComponent again on
     * every get(), so nothing is cached here. A null from AppComponent fails with a
     * NullPointerException when get() is called, not during initialize.
     */
    private void initialize(final Builder builder) {
        this.service = new Factory<PassengerRepository>() {
            private final AppComponent component = builder.component;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(component.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dataSource = new Factory<BookingPresenter>() {
            private final AppComponent component = builder.component;

            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(component.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.prefs = new Factory<PreferenceUtils>() {
            private final AppComponent component = builder.component;

            @Override
            public PreferenceUtils get() {
                return Preconditions.checkNotNull(component.getUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // This must exist before presenterFactory is created below, because that create call
        // captures this reference; moving it later would hand the factory a null injector.
        this.presenterProvider = RechargePresenter_MembersInjector.create(dataSource, service, prefs);
        // Reads builder.viewModule, which build() has already checked is non-null.
        this.viewProvider = RechargeViewModule_ProvideViewFactory.create(builder.viewModule);
        this.apiProvider = new Factory<AccountRepository>() {
            private final AppComponent component = builder.component;

            @Override
            public AccountRepository get() {
                return Preconditions.checkNotNull(component.getRouteRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configProvider = new Factory<LocationRepository>() {
            private final AppComponent component = builder.component;

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(component.getMessageRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.loggerProvider = new Factory<ConfigManager>() {
            private final AppComponent component = builder.component;

            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(component.getCarRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Constructor arguments go in the order view, AccountRepository, LocationRepository,
        // ConfigManager. Each get() on this factory yields a new RechargePresenter, and its
        // preference store is injected afterwards.
        this.presenterFactory = RechargePresenter_Factory.create(presenterProvider, viewProvider, apiProvider,
                configProvider, loggerProvider);
        // Built last because it needs presenterFactory, and it reuses the same service provider
        // that the presenter injector got.
        this.injector = RechargeFragment_MembersInjector.create(service, presenterFactory);
    }

    @Override
    public void inject(RechargeFragment fragment) {
        injector.injectMembers(fragment);
    }

    /**
     * Both setters reject null at once through checkNotNull, and build() rejects an unset field,
     * so a component can only be built with both dependencies present.
     */
    public static final class Builder {
        private RechargeViewModule viewModule;
        private AppComponent component;

        private Builder() {
        }

        public Builder appComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public RechargeComponent build() {
            // The view module is checked first, so when both fields are missing the message names
            // RechargeViewModule.
            if (viewModule == null) {
                throw new IllegalStateException(RechargeViewModule.class.getCanonicalName()
                        + " must be set");
            }

            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }

            return new RechargeComponentImpl(this);
        }

        public Builder rechargeViewModule(RechargeViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }
}
