/*
 * Builds the object graph for the login screen. The builder takes a LoginModule and the app-wide
 * AppComponent, and initialize turns them into providers that feed LoginPresenter_Factory and then
 * the fragment's members injector. inject hands a LoginFragment to that injector, which fills its
 * repository, presenter and uiHelper fields. Each AppComponent-backed provider queries
 * AppComponent on every get, and each injection builds a new LoginPresenter.
 */
package com.zenmevex.passenger.module.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;


public final class DaggerLoginComponent implements LoginComponent {
    private Provider<PassengerRepository> loginRepositoryProvider;
    private Provider<BookingPresenter> sessionProvider;
    /**
     * Members injector for LoginPresenter built from sessionProvider and loginRepositoryProvider,
     * then passed into LoginPresenter_Factory.
     */
    private MembersInjector<LoginPresenter> presenterProvider;
    private Provider<LoginView> viewProvider;
    private Provider<LocationRepository> locationProvider;
    private Provider<ConfigManager> settingsProvider;
    private Provider<PreferenceUtils> uiHelperProvider;
    private Provider<LoginPresenter> presenterFactory;
    private MembersInjector<LoginFragment> fragmentInjector;

    private DaggerLoginComponent(LoginComponentBuilder builder) {
        initialize(builder);
    }

    public static LoginComponentBuilder builder() {
        return new LoginComponentBuilder();
    }

    private void initialize(final LoginComponentBuilder builder) {
        // Providers are assigned before the factories below, because each create call captures the
        // provider references it receives; moving a create call earlier would capture null.
        this.loginRepositoryProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        // Each anonymous provider copies appComponent into its own field and
                        // queries it on every get, here getAccountRepository for the
                        // PassengerRepository.
                        return Preconditions.checkNotNull(appComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.sessionProvider = new Factory<BookingPresenter>() {

            private final AppComponent appComponent = builder.appComponent;


            @Override
            public BookingPresenter get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

      this.presenterProvider = LoginMembersInjector.create(this.sessionProvider, this.loginRepositoryProvider);
      this.viewProvider = LoginModule_ProvideViewFactory.create(builder.loginModule);
        // LocationRepository comes from getMessageRepository, ConfigManager below from
        // getCarRepository and PreferenceUtils from getUtils; keep these pairings in step with any
        // change to AppComponent.
        this.locationProvider = new Factory<LocationRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(appComponent.getMessageRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.settingsProvider = new Factory<ConfigManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigManager get() {
                return Preconditions.checkNotNull(appComponent.getCarRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.uiHelperProvider = new Factory<PreferenceUtils>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceUtils get() {
                return Preconditions.checkNotNull(appComponent.getUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

      this.presenterFactory =
              LoginPresenter_Factory.create(
                      presenterProvider,
                      viewProvider,
                      this.locationProvider,
                      this.loginRepositoryProvider,
                      this.settingsProvider,
                      this.uiHelperProvider);
      // The same loginRepositoryProvider and uiHelperProvider feed both presenter and fragment, so
      // both receive whatever AppComponent returns for them.
      this.fragmentInjector =
              LoginFragmentMembersInjector.create(
                      this.loginRepositoryProvider, presenterFactory, this.uiHelperProvider);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      // Delegates to LoginFragmentMembersInjector, whose presenter comes from
      // LoginPresenter_Factory.
      fragmentInjector.injectMembers(loginFragment);
    }

    public static final class LoginComponentBuilder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private LoginComponentBuilder() {
        }

        /**
         * Both setters must have been called; a missing module or AppComponent fails here with
         * IllegalStateException naming its type, before any provider is built.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public LoginComponentBuilder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public LoginComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
