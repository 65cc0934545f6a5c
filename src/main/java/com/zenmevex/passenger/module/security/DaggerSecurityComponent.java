/*
 * Builds the object graph that fills SecurityFragment's fields. Builder must receive both a
 * SecurityModule and an AppComponent before build. initialize then wires providers that each read
 * one AppComponent getter on demand, the module's view, and the presenter and fragment injectors.
 * inject hands the fragment to fragmentMembersInjector, which sets its account repository and a
 * newly built SecurityPresenter.
 */
package com.zenmevex.passenger.module.security;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSecurityComponent implements SecurityComponent {
    private Provider<PassengerRepository> repositoryProvider;

    private MembersInjector<SecurityPresenter> presenterMembersInjector;

    private Provider<BookingPresenter> apiServiceProvider;

    private Provider<SecurityView> viewProvider;

    private Provider<AccountRepository> dataSourceProvider;

    private Provider<PreferenceUtils> preferencesProvider;

    private Provider<SecurityPresenter> presenterProvider;

    private MembersInjector<SecurityFragment> fragmentMembersInjector;

    private DaggerSecurityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters: repositoryProvider must exist before both injectors take it, and the view,
     * data source and preference providers must exist before presenterProvider. apiServiceProvider
     * is assigned inline inside the create call.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider = new Factory<PassengerRepository>() {
            // Each anonymous factory copies builder.appComponent into a final field when
            // initialize runs. It calls its getter only on get, throwing NullPointerException if
            // the getter returns null.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterMembersInjector =
                SecurityPresenter_MembersInjector.create(
                        apiServiceProvider =
                                new Factory<BookingPresenter>() {
                                    private final AppComponent appComponent = builder.appComponent;

                                    @Override
                                    public BookingPresenter get() {
                                        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
                                    }
                                }, repositoryProvider
                );
        this.viewProvider = SecurityModule_ProvideViewFactory.create(builder.securityModule);
        this.dataSourceProvider = new Factory<AccountRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AccountRepository get() {
                return Preconditions.checkNotNull(appComponent.getRouteRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.preferencesProvider = new Factory<PreferenceUtils>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceUtils get() {
                return Preconditions.checkNotNull(appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // No provider here is scoped, so every get on presenterProvider builds a new
        // SecurityPresenter and injects it.
        this.presenterProvider = SecurityPresenter_Factory.create(
                presenterMembersInjector, viewProvider, dataSourceProvider, preferencesProvider);
        this.fragmentMembersInjector =
                SecurityFragment_MembersInjector.create(repositoryProvider, presenterProvider);
    }

    @Override
    public void inject(SecurityFragment fragment) {
        // Each call injects a new presenter into the fragment, replacing any earlier one.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private SecurityModule securityModule;

        private Builder() {
        }

        public SecurityComponent build() {
            // A missing module fails at build with an IllegalStateException naming the class.
            // securityModule is checked first, so with both missing only its name appears.
            if (this.securityModule == null) {
                throw new IllegalStateException(
                        SecurityModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSecurityComponent(this);
        }

        public Builder securityModule(SecurityModule securityModule) {
            // The setters reject null at once via checkNotNull, so build's checks only catch a
            // setter that was never called.
            this.securityModule = Preconditions.checkNotNull(securityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
