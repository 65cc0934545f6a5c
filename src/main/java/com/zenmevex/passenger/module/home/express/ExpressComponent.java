/*
 * Builds the object graph for the express screen. A Builder collects an AppComponent and an
 * ExpressModule, build() checks that both are present, and the constructor runs initialize() once
 * to create every provider. Each app-level provider forwards get() to a matching AppComponent
 * method and turns a null result into an exception, while the view comes from the module through
 * ExpressModuleViewFactory. These providers are combined into a presenter members injector, then a
 * presenter provider, then a fragment members injector, which inject() applies to an
 * ExpressFragment.
 */
package com.zenmevex.passenger.module.home.express;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

/**
 * Wires the express home presenter and fragment from the app component and {@link ExpressModule}.
 */
public final class ExpressComponent implements ExpressInjector {

    /**
     * Each provider below is assigned once, in initialize(), and several are shared:
     * passengerRepositoryProvider, for example, feeds the presenter members injector, the
     * presenter provider and the fragment members injector.
     */
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<BookingPresenter> bookingRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<PreferenceUtils> preferenceUtilsProvider;
    private MembersInjector<ExpressHomePresenter> expressHomePresenterMembersInjector;
    private Provider<ExpressView> viewProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<ExpressHomePresenter> expressHomePresenterProvider;
    private MembersInjector<ExpressFragment> expressFragmentMembersInjector;

    private ExpressComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because Java passes each field's current value to the create calls. Every
     * provider must be assigned before the statement that hands it on, so moving the viewProvider
     * assignment below the ExpressHomePresenterFactory call would pass null instead.
     */
    private void initialize(Builder builder) {
        // Each anonymous factory copies builder.appComponent into its own final field when it is
        // created, so changing the builder after build() does not affect this component. Every
        // get() calls the component method again instead of caching the result, and throws if that
        // method returns null.
        passengerRepositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        bookingRepositoryProvider = new Factory<BookingPresenter>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent.getTripRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        addressRepositoryProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNull(appComponent.getCouponRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        preferenceUtilsProvider = new Factory<PreferenceUtils>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public PreferenceUtils get() {
                return Preconditions.checkNotNull(appComponent.getUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter members injector takes five of the app-level providers. The presenter
        // provider below takes this injector too, along with the view, location and config
        // providers.
        expressHomePresenterMembersInjector = ExpressPresenterMembersInjector.create(
                bookingRepositoryProvider, passengerRepositoryProvider, orderRepositoryProvider,
                addressRepositoryProvider, preferenceUtilsProvider);
        // Reads builder.expressModule now; build() has already rejected a missing module.
        viewProvider = ExpressModuleViewFactory.create(builder.expressModule);
        locationRepositoryProvider = new Factory<LocationRepository>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(appComponent.getMessageRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        configManagerProvider = new Factory<ConfigManager>() {
            private final AppComponent appComponent;

            {
                appComponent = builder.appComponent;
            }

            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(appComponent.getCarRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        expressHomePresenterProvider = ExpressHomePresenterFactory.create(
                expressHomePresenterMembersInjector, viewProvider, locationRepositoryProvider,
                addressRepositoryProvider, passengerRepositoryProvider, orderRepositoryProvider,
                bookingRepositoryProvider, configManagerProvider);
        // Created last because it needs expressHomePresenterProvider, which in turn depends on
        // nearly every provider above.
        expressFragmentMembersInjector = ExpressFragmentMembersInjector.create(
                passengerRepositoryProvider, expressHomePresenterProvider);
    }

    /**
     * Delegates entirely to the fragment members injector, which sets the account repository and
     * then the presenter on the given fragment.
     */
    @Override
    public void inject(ExpressFragment fragment) {
        expressFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Both setters must be called before build(). Each setter rejects null at once, so a missing
     * dependency fails at the call that supplied it rather than later inside a provider.
     */
    public static final class Builder {
        private ExpressModule expressModule;
        private AppComponent appComponent;

        private Builder() {}

        public Builder setAppComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type, checking the module first. For
         * example, calling build() with neither value set reports ExpressModule, not AppComponent.
         */
        public ExpressInjector build() {
            if (expressModule == null) {
                throw new IllegalStateException(ExpressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ExpressComponent(this);
        }

        public Builder setModule(ExpressModule module) {
            expressModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
