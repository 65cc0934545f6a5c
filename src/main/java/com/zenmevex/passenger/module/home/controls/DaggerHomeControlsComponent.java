/*
 * Builds the injector for HomeControlsFragment from an AppComponent and a HomeViewModule, both
 * supplied through Builder. initialize turns each AppComponent getter it needs into a provider. It
 * combines those providers into a HomePresenter factory, then hands that factory and three shared
 * providers to HomeControlsFragment_MembersInjector; inject only delegates to it. None of the
 * providers cache: every get() re-reads the AppComponent getter, and the presenter factory builds
 * a new HomePresenter each time.
 */
package com.zenmevex.passenger.module.home.controls;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.network.ConnectivityMonitor;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeControlsComponent implements HomeControlsComponent {
  /**
   * Built once in initialize and reused for every inject call; it holds the whole provider graph.
   */
  private MembersInjector<HomeControlsFragment> fragmentInjector;

  private DaggerHomeControlsComponent(Builder builder) {
    // Only reached from Builder.build, which has already checked that both builder fields are
    // non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call stores the provider references it receives at that
   * moment. navigatorProvider and serviceTypeStoreProvider must be assigned before
   * presenterProvider, and every dependency before presenterFactoryProvider and fragmentInjector,
   * or those would capture null.
   */
  private void initialize(final Builder builder) {

    this.navigatorProvider =
        new Factory<PassengerRepository>() {
          // The field initializer copies builder.commonComponent when this factory is constructed,
          // so changing the builder after build does not affect this component.
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public PassengerRepository get() {
            // A null from the AppComponent getter raises NullPointerException with this message
            // when get() runs, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceTypeStoreProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Member injector for HomePresenter, fed the same BookingPresenter and PassengerRepository
    // providers that the presenter constructor also receives.
    this.presenterProvider =
        HomePresenter_MembersInjector.create(
            serviceTypeStoreProvider,
            navigatorProvider);

    // The HomeView comes from the module given to Builder.homeModule and is read again on each
    // get().
    this.homeViewProvider = HomeViewModule_ProvideHomeViewFactory.create(builder.homeModule);

    this.carpoolRepositoryProvider =
        new Factory<HomeRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public HomeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.adRepositoryProvider =
        new Factory<ConnectivityMonitor>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public ConnectivityMonitor get() {
            return Preconditions.checkNotNull(
                appComponent.getInvoiceRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<SupportRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public SupportRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPayRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bizRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commonComponentProvider =
        new Factory<ConfigManager>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public ConfigManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers go in the order HomePresenter_Factory.create declares them: the member injector,
    // the view, then the seven dependencies in HomePresenter constructor order.
    this.presenterFactoryProvider =
        HomePresenter_Factory.create(
            presenterProvider,
            homeViewProvider,
            serviceTypeStoreProvider,
            navigatorProvider,
            carpoolRepositoryProvider,
            adRepositoryProvider,
            configRepositoryProvider,
            bizRepositoryProvider,
            commonComponentProvider);

    this.utilsProvider =
        new Factory<PreferenceUtils>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public PreferenceUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each inject call asks presenterFactoryProvider once, so every fragment instance gets its own
    // new HomePresenter.
    this.fragmentInjector =
        HomeControlsFragment_MembersInjector.create(
            navigatorProvider,
            presenterFactoryProvider,
            utilsProvider,
            serviceTypeStoreProvider);
  }

  @Override
  public void inject(HomeControlsFragment fragment) {
    // The fragment must be non-null; the member injector throws NullPointerException otherwise.
    fragmentInjector.injectMembers(fragment);
  }

  private Provider<PassengerRepository> navigatorProvider;

  private Provider<HomePresenter> presenterFactoryProvider;

  private Provider<PreferenceUtils> utilsProvider;

  private MembersInjector<HomePresenter> presenterProvider;

  private Provider<HomeView> homeViewProvider;

  private Provider<HomeRepository> carpoolRepositoryProvider;

  private Provider<ConnectivityMonitor> adRepositoryProvider;

  private Provider<SupportRepository> configRepositoryProvider;

  private Provider<CarpoolRepository> bizRepositoryProvider;

  private Provider<ConfigManager> commonComponentProvider;

  private Provider<BookingPresenter> serviceTypeStoreProvider;

  public static final class Builder {
    private HomeViewModule homeModule;
    private AppComponent commonComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with IllegalStateException naming
     * its class, before any provider is built.
     */
    public HomeControlsComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeViewModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControlsComponent(this);
    }

    public Builder homeModule(HomeViewModule homeModule) {
      // Null is rejected at once with NullPointerException rather than being deferred to build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder commonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
