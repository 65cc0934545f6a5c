package com.zenmevex.passenger.module.home.menu;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import d.a.a_2;

public final class DaggerMenuComponent implements MenuComponent {

    private a_2<BookingPresenter> passengerRepositoryProvider;

    private a_2<PassengerRepository> userRepositoryProvider;

    private a_2<HomeRepository> adRepositoryProvider;

    private a_2<SupportRepository> shareRepositoryProvider;

    private a_2<PreferenceUtils> cacheManagerProvider;

    private a_2<AccountRepository> configRepositoryProvider;

    private a_2<LocationRepository> appConfigManagerProvider;

    private a_2<MenuPresenter> presenterProvider;

    private c.a_2<MenuPresenter> presenterLazy;

    private a_2<MenuView> viewProvider;

    private c.a_2<MenuFragment> fragmentInjector;

    private DaggerMenuComponent(FragmentComponentBuilder fragmentComponentBuilder) {

        initialize(fragmentComponentBuilder);

    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    private void initialize(final FragmentComponentBuilder fragmentComponentBuilder) {

        this.userRepositoryProvider =
                new b_2<PassengerRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public PassengerRepository get() {
                        return d_2.b(
                                commonComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.passengerRepositoryProvider =
                new b_2<BookingPresenter>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public BookingPresenter get() {
                        return d_2.b(
                                commonComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.cacheManagerProvider =
                new b_2<PreferenceUtils>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public PreferenceUtils get() {
                        return d_2.b(
                                commonComponent.getUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterLazy =
                MenuPresenterMembersInjector.create(
                        passengerRepositoryProvider, userRepositoryProvider, cacheManagerProvider);

        this.viewProvider = MenuModule_ProvideViewFactory.create(fragmentComponentBuilder.menuModule);

        this.adRepositoryProvider =
                new b_2<HomeRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public HomeRepository get() {
                        return d_2.b(
                                commonComponent.getLocationRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };


        this.shareRepositoryProvider =
                new b_2<SupportRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public SupportRepository get() {
                        return d_2.b(
                                commonComponent.getPayRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configRepositoryProvider =
                new b_2<AccountRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public AccountRepository get() {
                        return d_2.b(
                                commonComponent.getRouteRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.appConfigManagerProvider =
                new b_2<LocationRepository>() {
                    private final AppComponent commonComponent = fragmentComponentBuilder.commonComponent;

                    public LocationRepository get() {
                        return d_2.b(
                                commonComponent.getMessageRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterProvider = MenuPresenterFactory.create(
                presenterLazy,
                viewProvider,
                userRepositoryProvider,
                passengerRepositoryProvider,
                adRepositoryProvider,
                shareRepositoryProvider,
                configRepositoryProvider,
                appConfigManagerProvider);

        this.fragmentInjector =
                MenuFragment_MembersInjector.create(userRepositoryProvider, presenterProvider);
    }

    public void inject(MenuFragment fragment) {
        fragmentInjector.a(fragment);
    }

    public static final class FragmentComponentBuilder {
        private MenuModule menuModule;

        private AppComponent commonComponent;

        private FragmentComponentBuilder() {
        }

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
            this.menuModule = d_2.a(menuModule);
            return this;
        }

        public FragmentComponentBuilder setCommonComponent(AppComponent commonComponent) {
            this.commonComponent = d_2.a(commonComponent);
            return this;
        }


    }
}
