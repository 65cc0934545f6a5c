/*
 * Builds the carpool detail screen's dependency graph: a Builder collects a CarpoolDetailModule
 * and an AppComponent, configure turns them into Provider objects, and inject hands a
 * CarpoolDetailFragment its members. Most providers are small adapters that call one AppComponent
 * getter on each get() and reject a null result, while the view provider comes from the module.
 * The presenter factory combines the presenter's members injector with ten providers. The fragment
 * injector then combines the presenter provider with the PassengerRepository provider. configure
 * runs once per component, so the same provider objects serve every fragment injected through it.
 */
package com.zenmevex.passenger.module.detail.carpool;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpoolDetailComponentImpl implements CarpoolDetailComponent {
    private Provider<CarpoolDetailPresenter> presenter;

    /**
     * Supplies the PassengerRepository; it is passed both to the presenter factory and to the
     * fragment injector.
     */
    private Provider<PassengerRepository> apiClient;

    /**
     * Supplies the BookingPresenter from AppComponent.getUserRepository(); it is used by the
     * presenter's members injector and by the presenter factory.
     */
    private Provider<BookingPresenter> accountRepository;

    private Provider<PreferenceUtils> taskRunner;

    /**
     * Fills CarpoolDetailPresenter's injected members; the presenter factory receives it as its
     * first argument.
     */
    private MembersInjector<CarpoolDetailPresenter> presenterProvider;

    /**
     * Gives the CarpoolDetailView that the module provides, which is why build insists on a
     * module.
     */
    private Provider<CarpoolDetailView> store;

    private Provider<MapBubbleController> payRepository;

    private Provider<OrderRepository> configRepository;

    private Provider<HomeRepository> locationRepository;

    private Provider<ConfigManager> orderRepository;

    private Provider<LocationRepository> mapRepository;

    private Provider<CarpoolRepository> couponRepository;

    /**
     * Last link of the graph; inject delegates all its work to it.
     */
    private MembersInjector<CarpoolDetailFragment> injector;

    private CarpoolDetailComponentImpl(Builder builder) {
        configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each create call receives the provider fields as they stand, so
     * any field used as an argument must be assigned above it, or null would be passed instead.
     * presenterProvider needs accountRepository, apiClient and taskRunner; presenter needs
     * presenterProvider plus nine providers; injector needs presenter.
     */
    private void configure(Builder builder) {
        apiClient =
                new Provider_payRepository(builder.commonComponent);
        this.accountRepository =
                new Provider_configRepository(builder.commonComponent);
        this.taskRunner =
                new Provider_taskRunner(builder.commonComponent);
        this.presenterProvider =
                CarpoolDetailPresenter_MembersInjector.create(
                        accountRepository, apiClient, taskRunner);
        this.store =
                CarpoolDetailModule_ProvideViewFactory.create(builder.module);
        this.payRepository =
                new Provider_orderRepository(builder.commonComponent);
        this.configRepository =
                new Provider_userRepository(builder.commonComponent);
        this.locationRepository =
                new Provider_locationRepository(builder.commonComponent);
        this.orderRepository =
                new Provider_carRepository(builder.commonComponent);
        this.mapRepository =
                new Provider_messageRepository(builder.commonComponent);
        this.couponRepository =
                new Provider_walletRepository(builder.commonComponent);
        // Argument order follows the factory's parameter list; because each Provider is typed,
        // putting one in the wrong slot fails to compile unless two slots share a type.
        this.presenter = CarpoolDetailPresenter_Factory.create(
                presenterProvider,
                store,
                payRepository,
                configRepository,
                accountRepository,
                locationRepository,
                orderRepository,
                mapRepository,
                couponRepository,
                apiClient
        );
        this.injector =
                CarpoolDetailFragment_MembersInjector.create(apiClient, presenter);
    }

    /**
     * Every call runs the same members injector, so each fragment gets its dependencies from the
     * providers built in configure.
     */
    @Override
    public void inject(CarpoolDetailFragment fragment) {
        injector.injectMembers(fragment);
    }

    public static final class Builder {
        private CarpoolDetailModule module;

        private AppComponent commonComponent;

        private Builder() {

        }

        /**
         * Both inputs are required; a missing one fails here with an IllegalStateException naming
         * the class, rather than later when a provider is first used.
         */
        public CarpoolDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(CarpoolDetailModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CarpoolDetailComponentImpl(this);
        }

        /**
         * Rejects null at once, since checkNotNull throws NullPointerException; returns the
         * builder for chaining.
         */
        public Builder module(CarpoolDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.commonComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls AppComponent.getAccountRepository() anew on every get(), with no caching here; a null
     * from the getter throws NullPointerException with the given message. The other adapters below
     * follow the same pattern, each around a different getter.
     */
    private static class Provider_payRepository implements Factory<PassengerRepository> {
        private final AppComponent appComponent;

        Provider_payRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PassengerRepository get() {
            return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_configRepository implements Factory<BookingPresenter> {
        private final AppComponent appComponent;

        Provider_configRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BookingPresenter get() {
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_taskRunner implements Factory<PreferenceUtils> {
        private final AppComponent appComponent;

        Provider_taskRunner(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferenceUtils get() {
            return Preconditions.checkNotNull(appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getOrderRepository() and returns it as a MapBubbleController; when tracing a
     * dependency, go by the getter each adapter calls rather than by the adapter's class name.
     */
    private static class Provider_orderRepository implements Factory<MapBubbleController> {
        private final AppComponent appComponent;

        Provider_orderRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MapBubbleController get() {
            return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_userRepository implements Factory<OrderRepository> {
        private final AppComponent appComponent;

        Provider_userRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_locationRepository implements Factory<HomeRepository> {
        private final AppComponent appComponent;

        Provider_locationRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HomeRepository get() {
            return Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_carRepository implements Factory<ConfigManager> {
        private final AppComponent appComponent;

        Provider_carRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConfigManager get() {
            return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_messageRepository implements Factory<LocationRepository> {
        private final AppComponent appComponent;

        Provider_messageRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocationRepository get() {
            return Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Provider_walletRepository implements Factory<CarpoolRepository> {
        private final AppComponent appComponent;

        Provider_walletRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CarpoolRepository get() {
            return Preconditions.checkNotNull(appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
