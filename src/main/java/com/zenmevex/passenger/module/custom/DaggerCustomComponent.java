/*
 * Dependency graph for the help screen. Builder requires an AppComponent and a CustomViewModule.
 * initialize wires providers in dependency order: AppComponent-backed factories for the
 * repositories and config, the presenter members injector, the view factory, the presenter
 * factory, and last the fragment injector. inject hands a CustomFragment to that final injector,
 * which sets its account repository and a newly built presenter.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomComponent implements CustomFragmentInjector {
    /**
     * Provider fields are assigned once in initialize and never changed; later fields are built
     * from earlier ones.
     */
    private Provider<PassengerRepository> commonServiceProvider;
    private Provider<BookingPresenter> networkProvider;
    private MembersInjector<CustomPresenter> presenterInjector;

    private Provider<CustomView> viewProvider;
    private Provider<HomeRepository> repositoryProvider;
    private Provider<ConfigManager> configProvider;
    private Provider<CustomPresenter> presenterProvider;

    private MembersInjector<CustomFragment> fragmentInjector;

    /**
     * Instances come only from Builder.build, which has already checked both inputs.
     */
    private DaggerCustomComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Order matters: each create call captures the providers passed to it, so a provider must be
     * assigned before it is handed on. Moving presenterProvider above its inputs would capture
     * null.
     */
    private void initialize(final Builder builder){

        // Each AppComponent-backed factory copies builder.appComponent into its own field at
        // creation and asks it on every get, throwing if the component method returns null.
        commonServiceProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The BookingPresenter comes from appComponent.getUserRepository and later feeds the
        // presenter's injectUserRepository.
        networkProvider = new Factory<BookingPresenter>() {
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        presenterInjector = CustomPresenter_MembersInjector.create(networkProvider, commonServiceProvider);

        viewProvider = CustomViewModule_ProvideViewFactory.create(builder.viewModule);
        // HomeRepository is obtained from getLocationRepository.
        repositoryProvider = new Factory<HomeRepository>() {
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public HomeRepository get() {
                return Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // ConfigManager is obtained from getCarRepository.
        configProvider = new Factory<ConfigManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every presenter this factory creates uses the same view and providers.
        presenterProvider = CustomPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider, configProvider);

        // commonServiceProvider is shared: it feeds both the presenter's account repository and
        // the fragment's.
        fragmentInjector = CustomFragment_MembersInjector.create(commonServiceProvider, presenterProvider);
    }

    @Override
    public void inject(CustomFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {

        private CustomViewModule viewModule;

        private AppComponent appComponent;

        private Builder(){

        }

        public CustomFragmentInjector build(){
            // Both inputs are mandatory. A missing one fails at build time, with the canonical
            // class name in the message, rather than later inside a provider.
            if (viewModule == null){
                throw new IllegalStateException(CustomViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCustomComponent(this);
        }

        /**
         * The setters already reject null, so build's null checks only catch a setter that was
         * never called.
         */
        public Builder viewModule(CustomViewModule viewModule){
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
