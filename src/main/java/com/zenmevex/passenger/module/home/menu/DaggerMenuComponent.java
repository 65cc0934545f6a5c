/*
 * Builds the menu screen's dependencies: the builder collects a MenuModule and an AppComponent,
 * and initialize turns them into providers. Most providers are small factories that ask the
 * AppComponent for an object on every get(), with no caching of their own. They feed
 * MenuPresenterFactory, together with a members injector for the presenter and the MenuView held
 * by the module. inject(MenuFragment) then uses MenuFragment_MembersInjector to set the fragment's
 * account repository and presenter.
 */
package com.zenmevex.passenger.module.home.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class DaggerMenuComponent implements MenuComponent {

    private Provider<BookingPresenter> passengerRepositoryProvider;

    private Provider<PassengerRepository> userRepositoryProvider;

    private Provider<HomeRepository> adRepositoryProvider;

    private Provider<SupportRepository> shareRepositoryProvider;

    private Provider<PreferenceUtils> cacheManagerProvider;

    private Provider<AccountRepository> configRepositoryProvider;

    private Provider<LocationRepository> appConfigManagerProvider;

    private Provider<MenuPresenter> presenterProvider;

    private MembersInjector<MenuPresenter> presenterLazy;

    private Provider<MenuView> viewProvider;

    private MembersInjector<MenuFragment> fragmentInjector;

    /**
     * Private, so instances come only from FragmentComponentBuilder.build, which has already
     * checked that both inputs are set.
     */
    private DaggerMenuComponent(FragmentComponentBuilder fragmentComponentBuilder) {

        initialize(fragmentComponentBuilder);

    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * Order matters: each provider is passed by its current value to later create calls, so it
     * must be assigned first; e.g. presenterLazy needs passengerRepositoryProvider,
     * userRepositoryProvider and cacheManagerProvider to exist already.
     */
    private void initialize(final FragmentComponentBuilder fragmentComponentBuilder) {

        this.userRepositoryProvider =
                new Factory<PassengerRepository>() {
                    // Captures the AppComponent once, when the factory is made; setter calls on
                    // the builder after this point do not reach the factory.
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public PassengerRepository get() {
                        // Preconditions.checkNotNull throws a NullPointerException with this
                        // message if the AppComponent returns null, so get() never hands out null.
                        return Preconditions.checkNotNull(
                                commonComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The field names differ from the getters they use; the mapping is getUserRepository here,
        // then getUtils, getLocationRepository, getPayRepository, getRouteRepository and
        // getMessageRepository for the factories below.
        this.passengerRepositoryProvider =
                new Factory<BookingPresenter>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public BookingPresenter get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.cacheManagerProvider =
                new Factory<PreferenceUtils>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public PreferenceUtils get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Built from three providers and passed as the first argument to MenuPresenterFactory, so
        // it must exist before presenterProvider.
        this.presenterLazy =
                MenuPresenterMembersInjector.create(
                        passengerRepositoryProvider, userRepositoryProvider, cacheManagerProvider);

        // Yields the MenuView stored in the module, which MenuFragment sets to itself through new
        // MenuModule(this).
        this.viewProvider = MenuModule_ProvideViewFactory.create(fragmentComponentBuilder.menuModule);

        this.adRepositoryProvider =
                new Factory<HomeRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public HomeRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getLocationRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };


        this.shareRepositoryProvider =
                new Factory<SupportRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public SupportRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getPayRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configRepositoryProvider =
                new Factory<AccountRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public AccountRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getRouteRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.appConfigManagerProvider =
                new Factory<LocationRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public LocationRepository get() {
                        return Preconditions.checkNotNull(
                                commonComponent.getMessageRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // After presenterLazy and the view, the providers follow the order of MenuPresenter's
        // constructor parameters: PassengerRepository, BookingPresenter, HomeRepository,
        // SupportRepository, AccountRepository, LocationRepository.
        this.presenterProvider = MenuPresenterFactory.create(
                presenterLazy,
                viewProvider,
                userRepositoryProvider,
                passengerRepositoryProvider,
                adRepositoryProvider,
                shareRepositoryProvider,
                configRepositoryProvider,
                appConfigManagerProvider);

        // The fragment gets the same userRepositoryProvider as the presenter, so both obtain their
        // object from getAccountRepository().
        this.fragmentInjector =
                MenuFragment_MembersInjector.create(userRepositoryProvider, presenterProvider);
    }

    /**
     * Each call reassigns the fragment's fields from the providers again.
     */
    public void inject(MenuFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs; both setters reject null at once and return this for
     * chaining, and a second call replaces the earlier value.
     */
    public static final class FragmentComponentBuilder {
        private MenuModule menuModule;

        private AppComponent commonComponent;

        private FragmentComponentBuilder() {
        }

        /**
         * Throws IllegalStateException naming the missing type, e.g. the MenuModule canonical name
         * followed by "must be set" when setMenuModule was never called.
         */
        public MenuComponent build() {
            if (menuModule == null) {
                throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMenuComponent(this);
        }

        public FragmentComponentBuilder setMenuModule(MenuModule menuModule) {
            this.menuModule = Preconditions.checkNotNull(menuModule);
            return this;
        }

        public FragmentComponentBuilder setCommonComponent(AppComponent commonComponent) {
            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }


    }
}
