/*
 * Wires the special detail screen together. A Builder collects an AppComponent and a
 * SpecialDetailModule, and the constructor turns them into a graph of providers that inject()
 * applies to a SpecialDetailFragment. Most providers are anonymous factories that read one getter
 * of the AppComponent on every get() call. The view comes from the module through
 * SpecialDetailViewFactory. These feed a members injector for the presenter, then the presenter
 * factory and then the fragment injector, so every field must be built in dependency order before
 * any injection happens.
 */
package com.zenmevex.passenger.module.detail.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.utils.PreferenceUtils;


/**
 * Each field is a provider or injector built once in initialize and reused for every later inject
 * call.
 */
public final class DaggerSpecialDetailComponent implements SpecialDetailComponent {

    private Provider<SpecialDetailPresenter> presenterProvider;
    private MembersInjector<SpecialDetailFragment> fragmentInjector;
    private Provider<BookingPresenter> networkProvider;
    private Provider<SupportRepository> preferenceProvider;
    private Provider<SpecialDetailView> viewProvider;
    private Provider<LocationRepository> couponProvider;
    private Provider<ConfigManager> storageProvider;
    private Provider<PassengerRepository> baseHelper;
    private Provider<MapBubbleController> repositoryProvider;
    private Provider<PreferenceUtils> commonProvider;
    private Provider<HomeRepository> cacheProvider;
    private MembersInjector<SpecialDetailPresenter> presenterLazy;
    private Provider<OrderRepository> dataSourceProvider;

    private DaggerSpecialDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because every create call receives the field values as they are at that
     * moment, so a field passed before it is assigned would hand on null. baseHelper,
     * networkProvider and commonProvider come first because presenterLazy needs them, and
     * presenterProvider must exist before fragmentInjector.
     */
    private void initialize(final Builder builder) {

        this.baseHelper = new Factory<PassengerRepository>() {
            // The component is read from the builder when this factory is created, so get() never
            // consults the builder again.
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public PassengerRepository get() {
                // Every get() asks the AppComponent again, with no caching here, and throws a
                // NullPointerException with this message if the getter returns null.
                return Preconditions.checkNotNull(
                        appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.networkProvider = new Factory<BookingPresenter>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.commonProvider = new Factory<PreferenceUtils>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public PreferenceUtils get() {
                return Preconditions.checkNotNull(
                        appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");

            }
        };

        // Combines three of the AppComponent providers into the injector that the presenter
        // factory below takes as its first argument.
        this.presenterLazy = SpecialDetailPresenter_MembersInjector.create(
                networkProvider, baseHelper, commonProvider);

        // The view is the one held by the module that was passed to the builder.
        this.viewProvider = SpecialDetailViewFactory.create(builder.module);

        this.repositoryProvider = new Factory<MapBubbleController>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public MapBubbleController get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.dataSourceProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.cacheProvider = new Factory<HomeRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public HomeRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.storageProvider = new Factory<ConfigManager>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.couponProvider = new Factory<LocationRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        this.preferenceProvider = new Factory<SupportRepository>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public SupportRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getPayRepository(), "Cannot return null from a non-@Nullable component method");

            }
        };

        // Passes ten providers in the order SpecialDetailPresenter_Factory.create expects;
        // baseHelper and networkProvider also appear inside presenterLazy, so the same provider
        // instances are shared.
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

        // The fragment receives baseHelper for its account repository and a presenter from
        // presenterProvider.
        this.fragmentInjector =
                SpecialDetailFragmentMembersInjector.create(
                        baseHelper, presenterProvider);
    }

    @Override
    public void inject(SpecialDetailFragment fragment) {
        // A null fragment fails here with a NullPointerException raised by the injector's own
        // check.
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Both setters must be called before build, and each rejects null immediately with a
     * NullPointerException, so a missing value can only mean that its setter was skipped.
     */
    public static final class Builder {
        private AppComponent commonComponent;
        private SpecialDetailModule module;

        private Builder() {
        }

        public Builder setModule(SpecialDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setCommonComponent(AppComponent appComponent) {
            this.commonComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SpecialDetailComponent build() {
            // Example: calling only setCommonComponent reaches this check and throws an
            // IllegalStateException naming SpecialDetailModule before any provider is built.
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
