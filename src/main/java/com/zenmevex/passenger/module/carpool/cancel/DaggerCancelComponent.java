/*
 * Wires the cancel screen's dependencies in the shape of a Dagger component. The builder takes the
 * view module and the application component. initialize turns them into providers in this order:
 * anonymous factories that read repositories from the application component, the view factory over
 * the module, the presenter factory built from those, and finally the fragment injector that uses
 * the presenter factory. injectMembers only delegates to that fragment injector, and the order
 * inside initialize matters because each provider is built from ones assigned before it.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class DaggerCancelComponent implements CancelFragmentInjector {

    private Provider<PassengerRepository> serviceProvider;
    private Provider<BookingPresenter> userServiceProvider;
    private MembersInjector<CancelPresenter> presenterFactoryProvider;
    private Provider<CancelView> viewProvider;
    private Provider<CarpoolRepository> orderServiceProvider;
    private Provider<ConfigManager> configServiceProvider;
    private Provider<CancelPresenter> presenterProvider;
    private MembersInjector<CancelFragment> cancelFragmentMembersInjector;

    private DaggerCancelComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Each anonymous factory copies builder.commonComponent into its own field when it is created.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.commonComponent;

            @Override
            public PassengerRepository get() {
                // Each get asks the application component again. A null result throws with the
                // given message instead of injecting null.
                return Preconditions.checkNotNull(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userServiceProvider = new Factory<BookingPresenter>() {
            private final AppComponent appComponent = builder.commonComponent;

            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The user provider goes first and the account provider second, matching the parameter
        // order of CancelPresenter_MembersInjector.create.
        this.presenterFactoryProvider = CancelPresenter_MembersInjector.create(userServiceProvider, serviceProvider);

        this.viewProvider = CancelViewModule_ProvideViewFactory.create(builder.cancelViewModule);

        // The carpool repository is taken from the application component's getWalletRepository.
        this.orderServiceProvider = new Factory<CarpoolRepository>() {
            private final AppComponent appComponent = builder.commonComponent;

            @Override
            public CarpoolRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getWalletRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The config manager is taken from the application component's getCarRepository.
        this.configServiceProvider =new Factory<ConfigManager>() {
            private final AppComponent appComponent = builder.commonComponent;
            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getCarRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built after the members injector, view provider and both repository providers, because
        // it needs all four to be assigned already.
        this.presenterProvider = CancelPresenter_Factory.create(
                presenterFactoryProvider,
                viewProvider,
                orderServiceProvider,
                configServiceProvider
        );

        // Fragment injection gets the account provider and the presenter factory, so each
        // injection builds a new presenter bound to the module's view.
        cancelFragmentMembersInjector = CancelFragmentMembersInjector.create(serviceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CancelFragment instance) {
        cancelFragmentMembersInjector.injectMembers(instance);
    }


    public static final class Builder {
        private CancelViewModule cancelViewModule;
        private AppComponent commonComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one throws IllegalStateException naming its class
         * before any provider is created.
         */
        public CancelFragmentInjector build() {

            if (cancelViewModule == null) {
                throw new IllegalStateException(CancelViewModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCancelComponent(this);
        }

        public Builder cancelViewModule(CancelViewModule cancelViewModule) {

            // The setter rejects a null argument, so build only finds a null field when the setter
            // was never called.
            this.cancelViewModule = Preconditions.checkNotNull(cancelViewModule);
            return this;
        }

        public Builder commonComponent(AppComponent commonComponent) {

            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }
    }

}
