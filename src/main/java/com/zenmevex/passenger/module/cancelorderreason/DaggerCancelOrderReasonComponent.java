/*
 * Wires the object graph for the cancel-reason screen. The Builder collects the AppComponent and
 * the CancelOrderReasonModule, and build() refuses to go on without either. initialize then builds
 * the providers in dependency order, from the AppComponent-backed repositories and the module's
 * view up to the presenter factory and the fragment injector. inject hands a fragment to that
 * injector, which creates a new presenter each time because no provider here caches its result.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerCancelOrderReasonComponent implements CancelOrderReasonComponent {
    private Provider<PassengerRepository> passengerRepositoryProvider;

    private MembersInjector<CancelOrderReasonPresenter> presenterMembersInjector;

    private Provider<BookingPresenter> userRepositoryProvider;

    private Provider<CancelOrderReasonView> viewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<CancelOrderReasonPresenter> presenterProvider;

    private MembersInjector<CancelOrderReasonFragment> fragmentInjector;

    /**
     * Construction is private; instances come only from Builder.build, after its checks.
     */
    private DaggerCancelOrderReasonComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each app-level provider captures appComponent when initialize runs and calls its getter
        // on every get, throwing if the getter returns null.
        this.passengerRepositoryProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userRepositoryProvider =
                new Factory<BookingPresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BookingPresenter get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Order matters: create receives the current field values, so each provider must be
        // assigned before the line that passes it on.
        this.presenterMembersInjector =
                CancelOrderReasonPresenterInjector.create(
                        userRepositoryProvider, passengerRepositoryProvider);
        // The view comes from the module passed to the builder, which the fragment builds around
        // itself in onAttach.
        this.viewProvider = ProvideViewFactory.create(builder.module);
        // The order repository is read from getTripRepository on the AppComponent.
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getTripRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The home repository is read from getLocationRepository.
        this.homeRepositoryProvider =
                new Factory<HomeRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomeRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLocationRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Combines the presenter's members injector with its three constructor providers; each get
        // builds a fresh presenter.
        this.presenterProvider =
                CancelOrderReasonPresenterFactory.create(
                        presenterMembersInjector,
                        viewProvider,
                        orderRepositoryProvider,
                        homeRepositoryProvider);
        // The fragment injector needs the passenger repository for the base class and the
        // presenter provider for its own field.
        this.fragmentInjector =
                CancelOrderReasonFragmentInjector.create(passengerRepositoryProvider, presenterProvider);
    }

    @Override
    public void inject(CancelOrderReasonFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects both inputs through chainable setters that reject null at once.
     */
    public static final class Builder {
        private CancelOrderReasonModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both module and appComponent must be set before build; a missing one throws
         * IllegalStateException naming that type.
         */
        public CancelOrderReasonComponent build() {
            if (module == null) {
                throw new IllegalStateException(CancelOrderReasonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCancelOrderReasonComponent(this);
        }

        public Builder module(CancelOrderReasonModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
