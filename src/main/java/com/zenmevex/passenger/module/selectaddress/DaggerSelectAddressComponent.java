package com.zenmevex.passenger.module.selectaddress;

import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import d.a.a_2;

public final class DaggerSelectAddressComponent implements SelectAddressFragmentInjector {

    private a_2<PassengerRepository> accountManagerProvider;
    private a_2<BookingPresenter> orderInfoProvider;
    private c.a_2<SelectAddressPresenter> membersInjector;
    private a_2<LocationRepository> addressRepositoryProvider;
    private a_2<AddressRepository> addressStoreProvider;
    private a_2<ConfigManager> limitRepositoryProvider;
    private a_2<SelectAddressView> viewProvider;
    private a_2<CarpoolRepository> geoCoderProvider;
    private a_2<SelectAddressPresenter> presenterProvider;
    private c.a_2<SelectAddressFragment> fragmentMembersInjector;

    private DaggerSelectAddressComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.accountManagerProvider = new c.b.b_2<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return d_2.b(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderInfoProvider = new c.b.b_2<BookingPresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BookingPresenter get() {
                return d_2.b(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.membersInjector = SelectAddressPresenter_MembersInjector.create(orderInfoProvider, accountManagerProvider);
        this.addressRepositoryProvider = new c.b.b_2<LocationRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationRepository get() {
                return d_2.b(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressStoreProvider = new c.b.b_2<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return d_2.b(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.limitRepositoryProvider = new c.b.b_2<ConfigManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigManager get() {
                return d_2.b(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.viewProvider = SelectAddressModule_ProvideViewFactory.create(builder.presenterModule);
        this.geoCoderProvider = new c.b.b_2<CarpoolRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CarpoolRepository get() {
                return d_2.b(appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterProvider = SelectAddressPresenter_Factory.create(membersInjector, addressRepositoryProvider, accountManagerProvider, addressStoreProvider, limitRepositoryProvider, viewProvider, geoCoderProvider, orderInfoProvider);
        this.fragmentMembersInjector = SelectAddressFragment_MembersInjector.create(accountManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SelectAddressFragment fragment) {
        fragmentMembersInjector.a(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private SelectAddressModule presenterModule;

        private Builder() {
        }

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
            this.presenterModule = d_2.a(presenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }
    }
}
