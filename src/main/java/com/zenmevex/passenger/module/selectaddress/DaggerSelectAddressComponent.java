/*
 * Builds the object graph that injects a SelectAddressFragment. The Builder collects an
 * AppComponent and a SelectAddressModule. initialize wraps each AppComponent getter in a Factory
 * that rejects null, and takes the view from the module. It then chains these providers into a
 * presenter provider and a fragment members injector. injectMembers hands the fragment to that
 * injector, which gets its presenter from the SelectAddressPresenter_Factory built here.
 */
package com.zenmevex.passenger.module.selectaddress;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class DaggerSelectAddressComponent implements SelectAddressFragmentInjector {

    private Provider<PassengerRepository> accountManagerProvider;
    private Provider<BookingPresenter> orderInfoProvider;
    private MembersInjector<SelectAddressPresenter> membersInjector;
    private Provider<LocationRepository> addressRepositoryProvider;
    private Provider<AddressRepository> addressStoreProvider;
    private Provider<ConfigManager> limitRepositoryProvider;
    private Provider<SelectAddressView> viewProvider;
    private Provider<CarpoolRepository> geoCoderProvider;
    private Provider<SelectAddressPresenter> presenterProvider;
    private MembersInjector<SelectAddressFragment> fragmentMembersInjector;

    private DaggerSelectAddressComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call captures the provider fields as they are at that
     * moment. membersInjector therefore needs orderInfoProvider and accountManagerProvider
     * assigned first, and presenterProvider needs all seven providers before it. A field assigned
     * later would be passed as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.accountManagerProvider = new Factory<PassengerRepository>() {
            // Each anonymous Factory copies the builder's AppComponent once, when it is built. get
            // calls the component again on every request, and nothing is cached at this level.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                // checkNotNull throws NullPointerException with this message if the component
                // getter returns null, so a missing dependency fails at injection time.
                return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderInfoProvider = new Factory<BookingPresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter's members injector fills inherited fields after construction, using the
        // BookingPresenter and PassengerRepository providers defined above.
        this.membersInjector = SelectAddressPresenter_MembersInjector.create(orderInfoProvider, accountManagerProvider);
        this.addressRepositoryProvider = new Factory<LocationRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressStoreProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.limitRepositoryProvider = new Factory<ConfigManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The view is the only dependency that comes from the module supplied to the builder
        // rather than from the AppComponent.
        this.viewProvider = SelectAddressModule_ProvideViewFactory.create(builder.presenterModule);
        this.geoCoderProvider = new Factory<CarpoolRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CarpoolRepository get() {
                return Preconditions.checkNotNull(appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments must follow the SelectAddressPresenter_Factory constructor order.
        // accountManagerProvider and orderInfoProvider reach the presenter twice: once as
        // constructor arguments and once through membersInjector.
        this.presenterProvider = SelectAddressPresenter_Factory.create(membersInjector, addressRepositoryProvider, accountManagerProvider, addressStoreProvider, limitRepositoryProvider, viewProvider, geoCoderProvider, orderInfoProvider);
        // The fragment receives the account provider and the presenter provider, so each injection
        // asks the factory for a presenter.
        this.fragmentMembersInjector = SelectAddressFragment_MembersInjector.create(accountManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SelectAddressFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private SelectAddressModule presenterModule;

        private Builder() {
        }

        /**
         * build fails fast with IllegalStateException naming the missing dependency. The module is
         * checked first, so when both are missing the message names SelectAddressModule.
         */
        public SelectAddressFragmentInjector build() {
            if (presenterModule == null) {
                throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectAddressComponent(this);
        }

        public Builder setPresenterModule(SelectAddressModule presenterModule) {
            // The setters reject null immediately, so build's null checks only catch a setter that
            // was never called.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
