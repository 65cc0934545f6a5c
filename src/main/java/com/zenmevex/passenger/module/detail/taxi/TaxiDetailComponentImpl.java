/*
 * Wires the dependency graph for the taxi detail screen and injects it into a TaxiDetailFragment.
 * A Builder collects a TaxiDetailModule, which supplies the view, and an AppComponent, which
 * supplies every repository and helper through small adapter factories. initialize() chains these
 * providers into a presenter members injector, then a presenter factory, then a fragment injector.
 * inject() runs that last injector. None of the adapter classes caches its result, so each one
 * calls through to the AppComponent whenever its get() is invoked.
 */
package com.zenmevex.passenger.module.detail.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class TaxiDetailComponentImpl implements TaxiDetailComponent {
  /**
   * Provider of the PassengerRepository from getAccountRepository(). It is shared by the presenter
   * injector, the presenter factory and the fragment injector.
   */
  private Provider<PassengerRepository> orderApi;

  /**
   * Supplies the BookingPresenter from getUserRepository(). It is used both by the presenter
   * members injector and as a presenter factory argument.
   */
  private Provider<BookingPresenter> accountManager;

  private Provider<PreferenceUtils> utils;

  /**
   * Fills injected members of a TaxiDetailPresenter. It is passed into the presenter factory
   * rather than applied here.
   */
  private MembersInjector<TaxiDetailPresenter> presenterInjector;

  /**
   * Yields the view held by the TaxiDetailModule given to the Builder.
   */
  private Provider<TaxiDetailView> view;

  private Provider<MapBubbleController> settingsStore;

  private Provider<OrderRepository> configStore;

  private Provider<HomeRepository> locationProvider;

  private Provider<ConfigManager> networkClient;

  private Provider<LocationRepository> mapService;

  private Provider<SupportRepository> paymentService;

  /**
   * Presenter source handed to the fragment injector, which calls its get() on every injection.
   */
  private Provider<TaxiDetailPresenter> presenter;

  private MembersInjector<TaxiDetailFragment> fragmentInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private TaxiDetailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. Every field starts as null, and each create() or constructor call below
    // receives the field values current at that moment. The three providers used by
    // presenterInjector must be assigned before it, all ten presenter inputs before presenter, and
    // presenter before fragmentInjector. Moving an assignment later would hand a null downstream.
    this.orderApi =
        new com_zenmevex_passenger_common_AppComponent_getAccountRepository(builder.appComponent);
    this.accountManager =
        new com_zenmevex_passenger_common_AppComponent_getUserRepository(builder.appComponent);
    this.utils = new com_zenmevex_passenger_common_AppComponent_getUtils(builder.appComponent);
    // Built from the BookingPresenter, PassengerRepository and PreferenceUtils providers, which is
    // why those three are assigned first.
    this.presenterInjector =
        TaxiDetailPresenter_MembersInjector.create(accountManager, orderApi, utils);
    // The view is the only input taken from the module rather than the AppComponent.
    this.view = TaxiDetailViewProvider.create(builder.taxiModule);
    this.settingsStore =
        new com_zenmevex_passenger_common_AppComponent_getOrderRepository(builder.appComponent);
    this.configStore =
        new com_zenmevex_passenger_common_AppComponent_getTripRepository(builder.appComponent);
    this.locationProvider =
        new com_zenmevex_passenger_common_AppComponent_getLocationRepository(builder.appComponent);
    this.networkClient =
        new com_zenmevex_passenger_common_AppComponent_getCarRepository(builder.appComponent);
    this.mapService =
        new com_zenmevex_passenger_common_AppComponent_getMessageRepository(builder.appComponent);
    this.paymentService =
        new com_zenmevex_passenger_common_AppComponent_getPayRepository(builder.appComponent);
    // Arguments are positional, so the factory's parameter order decides which provider fills
    // which slot. accountManager and orderApi also feed other consumers, so one provider instance
    // serves several places.
    this.presenter =
        TaxiDetailPresenter_Factory.create(
            presenterInjector,
            view,
            settingsStore,
            configStore,
            accountManager,
            locationProvider,
            networkClient,
            mapService,
            paymentService,
            orderApi);
    // The fragment gets the same PassengerRepository provider the presenter uses, plus the
    // presenter provider just built.
    this.fragmentInjector = TaxiDetailMembersInjector.create(orderApi, presenter);
  }

  @Override
  public void inject(TaxiDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Setters may be called more than once, and the last value
   * wins.
   */
  public static final class Builder {
    private TaxiDetailModule taxiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks that both inputs were set. For example, calling build() without setAppComponent()
     * throws IllegalStateException with the AppComponent canonical name followed by " must be
     * set".
     */
    public TaxiDetailComponent build() {
      if (taxiModule == null) {
        throw new IllegalStateException(
            TaxiDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TaxiDetailComponentImpl(this);
    }

    /**
     * Rejects null at once via checkNotNull, so a null module fails here with a
     * NullPointerException instead of at build().
     */
    public Builder setTaxiModule(TaxiDetailModule taxiModule) {
      this.taxiModule = Preconditions.checkNotNull(taxiModule);
      return this;
    }

    /**
     * Same null rule as setTaxiModule; returns this for chaining.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getAccountRepository() to a PassengerRepository provider. Nothing is
   * fetched until get() runs.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getAccountRepository
      implements Factory<PassengerRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getAccountRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PassengerRepository get() {
      // A null from the component becomes a NullPointerException carrying this message at the
      // moment of the call, not when the graph is built.
      return Preconditions.checkNotNull(
          appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getUserRepository(), whose result type here is BookingPresenter.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getUserRepository
      implements Factory<BookingPresenter> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getUserRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BookingPresenter get() {
      return Preconditions.checkNotNull(
          appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getUtils() for the PreferenceUtils used by the presenter injector.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getUtils
      implements Factory<PreferenceUtils> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getUtils(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferenceUtils get() {
      return Preconditions.checkNotNull(
          appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getOrderRepository(), which is typed as MapBubbleController in this graph.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getOrderRepository
      implements Factory<MapBubbleController> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getOrderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MapBubbleController get() {
      return Preconditions.checkNotNull(
          appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getTripRepository() for the OrderRepository argument.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getTripRepository
      implements Factory<OrderRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getTripRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getLocationRepository(), returning a HomeRepository.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getLocationRepository
      implements Factory<HomeRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getLocationRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCarRepository(), returning a ConfigManager.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getCarRepository
      implements Factory<ConfigManager> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getCarRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigManager get() {
      return Preconditions.checkNotNull(
          appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getMessageRepository(), returning a LocationRepository.
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getMessageRepository
      implements Factory<LocationRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getMessageRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getPayRepository(), returning a SupportRepository. Like the others, it repeats the
   * null check on each get().
   */
  private static final class com_zenmevex_passenger_common_AppComponent_getPayRepository
      implements Factory<SupportRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getPayRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SupportRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getPayRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
