package com.zenmevex.passenger.module.detail.special;

import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.account.AccountRepository;
import com.zenmevex.passenger.repository.car.CarRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.message.MessageRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.pay.PayRepository;
import com.zenmevex.passenger.repository.trip.TripRepository;
import com.zenmevex.passenger.repository.user.UserRepository;
import com.zenmevex.utils.AppUtils;

import d.a.a_2;

public final class DaggerSpecialDetailComponent implements SpecialDetailComponent {

    private a_2<SpecialDetailPresenter> presenterProvider;
    private c.a_2<SpecialDetailFragment> fragmentInjector;
    private a_2<UserRepository> networkProvider;
    private a_2<PayRepository> preferenceProvider;
    private a_2<SpecialDetailView> viewProvider;
    private a_2<MessageRepository> couponProvider;
    private a_2<CarRepository> storageProvider;
    private a_2<AccountRepository> baseHelper;
    private a_2<OrderRepository> repositoryProvider;
    private a_2<AppUtils> commonProvider;
    private a_2<LocationRepository> cacheProvider;
    private c.a_2<SpecialDetailPresenter> presenterLazy;
    private a_2<TripRepository> dataSourceProvider;

    private DaggerSpecialDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.baseHelper = new c.b.b_2<AccountRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public AccountRepository get() {
                return d_2.b(
                        appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.networkProvider = new c.b.b_2<UserRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public UserRepository get() {
                return d_2.b(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.commonProvider = new c.b.b_2<AppUtils>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public AppUtils get() {
                return d_2.b(
                        appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.presenterLazy = SpecialDetailPresenter_MembersInjector.create(
                networkProvider, baseHelper, commonProvider);

        this.viewProvider = SpecialDetailViewFactory.create(builder.module);

        this.repositoryProvider = new c.b.b_2<OrderRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public OrderRepository get() {
                return d_2.b(
                        appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.dataSourceProvider = new c.b.b_2<TripRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public TripRepository get() {
                return d_2.b(
                        appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.cacheProvider = new c.b.b_2<LocationRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public LocationRepository get() {
                return d_2.b(
                        appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.storageProvider = new c.b.b_2<CarRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public CarRepository get() {
                return d_2.b(
                        appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.couponProvider = new c.b.b_2<MessageRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public MessageRepository get() {
                return d_2.b(
                        appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.preferenceProvider = new c.b.b_2<PayRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public PayRepository get() {
                return d_2.b(
                        appComponent.getPayRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.presenterProvider =
                SpecialDetailPresenter_Factory.create(
                        presenterLazy,
                        viewProvider,
                        repositoryProvider,
                        dataSourceProvider,
                        networkProvider,
                        cacheProvider,
                        storageProvider,
                        couponProvider,
                        preferenceProvider,
                        baseHelper);

        this.fragmentInjector =
                SpecialDetailFragmentMembersInjector.create(
                        baseHelper, presenterProvider);
    }

    @Override
    public void inject(SpecialDetailFragment fragment) {
        fragmentInjector.a(fragment);
    }

    public static final class Builder {
        private AppComponent commonComponent;
        private SpecialDetailModule module;

        private Builder() {
        }

        public Builder setModule(SpecialDetailModule module) {
            this.module = d_2.a(module);
            return this;
        }

        public Builder setCommonComponent(AppComponent appComponent) {
            this.commonComponent = d_2.a(appComponent);
            return this;
        }

        public SpecialDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(SpecialDetailModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSpecialDetailComponent(this);
        }
    }
}
