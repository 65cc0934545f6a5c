/*
 * Dagger component that builds the app's object graph from one AppModule.
 * builder().setModule(...).build() runs initialize once, and initialize creates every provider and
 * members injector in dependency order. Most providers are wrapped in DoubleCheck, so each yields
 * one shared instance for the life of this component; a few build a new object on each get. The
 * getters hand those instances to code that is not injected, and the inject methods fill the
 * fields of several activities, a service and a dialog from the same providers.
 */
package com.zenmevex.passenger.common;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;
import com.zenmevex.passenger.api.CarpoolApi;
import com.zenmevex.passenger.api.ExpressApi;
import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.passenger.api.OrderApi;
import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.SpecialOrderApi;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.datasource.AccountRepositoryFactory;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.address.AddressRepositoryFactory;
import com.zenmevex.passenger.repository.address.local.AddressLocalSource;
import com.zenmevex.passenger.repository.address.local.AddressLocalSourceFactory;
import com.zenmevex.passenger.repository.address.local.AddressLocalSourceInjector;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSource;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSourceFactory;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.booking.presenter.BookingPresenterFactory;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.carpool.CarpoolRepositoryFactory;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.config.ConfigManagerFactory;
import com.zenmevex.passenger.config.remote.ConfigApiFactory;
import com.zenmevex.passenger.config.remote.ConfigRepository;
import com.zenmevex.passenger.config.store.ConfigStore;
import com.zenmevex.passenger.config.store.ConfigStoreFactory;
import com.zenmevex.passenger.config.store.ConfigStore_MembersInjector;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.home.HomeRepositoryFactory;
import com.zenmevex.passenger.repository.home.HomeRepositoryMembersInjector;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.location.MapLocatorFactory;
import com.zenmevex.passenger.location.MapLocatorMembersInjector;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.map.MapBubbleControllerFactory;
import com.zenmevex.passenger.network.ConnectivityMonitor;
import com.zenmevex.passenger.network.ConnectivityMonitorFactory;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.order.OrderRepositoryFactory;
import com.zenmevex.passenger.repository.order.impl.OrderRepositoryImpl;
import com.zenmevex.passenger.repository.order.impl.OrderRepositoryImplFactory;
import com.zenmevex.passenger.order.memory.MemoryOrderDataSource;
import com.zenmevex.passenger.order.memory.MemoryOrderDataSourceFactory;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.PassengerRepositoryFactory;
import com.zenmevex.passenger.repository.local.LocalPassengerDataSource;
import com.zenmevex.passenger.repository.local.LocalPassengerDataSourceFactory;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSource;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSourceFactory;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.passenger.support.SupportRepositoryFactory;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;
import com.zenmevex.passenger.module.exchange.ExchangeActivity_MembersInjector;
import com.zenmevex.passenger.module.flightno.FlightNoActivity;
import com.zenmevex.passenger.module.flightno.FlightNoActivity_MembersInjector;
import com.zenmevex.passenger.module.guide.GuideActivity;
import com.zenmevex.passenger.module.guide.GuideActivity_MembersInjector;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.home.MainActivity_MembersInjector;
import com.zenmevex.passenger.module.launch.LaunchActivity;
import com.zenmevex.passenger.module.launch.LaunchActivityMembersInjector;
import com.zenmevex.passenger.module.launch.LaunchAdActivity;
import com.zenmevex.passenger.module.launch.LaunchAdActivityMembersInjector;
import com.zenmevex.passenger.module.recording.RecordingActivity;
import com.zenmevex.passenger.module.recording.RecordingActivity_MembersInjector;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity_MembersInjector;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.service.socket.SocketServiceInjector;
import com.zenmevex.passenger.view.dialog.EvaluatingDialog;
import com.zenmevex.passenger.view.dialog.EvaluatingDialogMembersInjector;
import com.zenmevex.utils.PreferenceUtils;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped through DoubleCheck, so the module's context method runs at most once per component.
   */
  private Provider<Context> contextProvider;

  private Provider<PreferenceUtils> providePrefsHelperProvider;

  /**
   * Not scoped: each get creates a new local passenger source over the shared preferences.
   */
  private Provider<LocalPassengerDataSource> localPassengerDataSourceProvider;

  private Provider<AccountApi> provideAccountApiProvider;

  private Provider<PassengerApi> provideUserApiProvider;

  /**
   * Not scoped: each get builds a new remote source from the shared context and the two scoped API
   * services.
   */
  private Provider<RemotePassengerDataSource> remotePassengerDataSourceProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * These members injectors are not used on their own; they are passed to the factory of the
   * matching type along with that factory's other providers.
   */
  private MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;

  private Provider<AddressLocalSource> addressLocalSourceProvider;

  private Provider<OrderApi2> provideHomeApiProvider;

  private Provider<AddressRemoteSource> addressRemoteSourceProvider;

  private MembersInjector<LocationRepository> locationRepositoryMembersInjector;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<MemoryOrderDataSource> memoryOrderDataSourceProvider;

  private Provider<OrderApi> provideRouteApiProvider;

  private Provider<SpecialOrderApi> provideMessageApiProvider;

  private Provider<ExpressApi> providePayApiProvider;

  private Provider<OrderRepositoryImpl> orderRepositoryImplProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<BookingPresenter> bookingPresenterProvider;

  private Provider<MapBubbleController> mapBubbleControllerProvider;

  private MembersInjector<HomeRepository> homeRepositoryMembersInjector;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ConfigStore> configStoreProvider;

  private MembersInjector<ConfigStore> configStoreMembersInjector;

  private Provider<CarApi> provideCarApiProvider;

  private Provider<FareApi> provideOrderApiProvider;

  private Provider<ConfigRepository> configApiProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<CarpoolApi> provideLoginApiProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  /**
   * Injectors for the objects passed to the inject methods below, each built from providers
   * created earlier in initialize.
   */
  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<LaunchAdActivity> launchAdActivityMembersInjector;

  private MembersInjector<EvaluatingDialog> evaluatingDialogMembersInjector;

  private MembersInjector<ExchangeActivity> exchangeActivityMembersInjector;

  private MembersInjector<FlightNoActivity> flightNoActivityMembersInjector;

  private MembersInjector<RecordingActivity> recordingActivityMembersInjector;

  private MembersInjector<RecordingAuthActivity> recordingAuthActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives provider fields as they are when it is called, so
   * every provider must be assigned before any line that passes it on. A field passed too early
   * would be captured as null and fail only when a dependent object is first requested.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.module));

    // Preferences are scoped and sit at the root of the graph; every module API provider below is
    // created from this one provider.
    this.providePrefsHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePrefsHelperFactory.create(builder.module, contextProvider));

    this.localPassengerDataSourceProvider =
        LocalPassengerDataSourceFactory.create(providePrefsHelperProvider);

    // Each module API provider is scoped, so all repositories that take the same API share one
    // service object.
    this.provideAccountApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideAccountApiFactory.create(builder.module, providePrefsHelperProvider));

    this.provideUserApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserApiFactory.create(builder.module, providePrefsHelperProvider));

    this.remotePassengerDataSourceProvider =
        RemotePassengerDataSourceFactory.create(
            contextProvider, provideAccountApiProvider, provideUserApiProvider);

    // The passenger repository is scoped even though both its data sources are not; DoubleCheck
    // runs the factory once, so it holds exactly one local and one remote source.
    this.passengerRepositoryProvider =
        DoubleCheck.provider(
            PassengerRepositoryFactory.create(
                localPassengerDataSourceProvider,
                remotePassengerDataSourceProvider,
                contextProvider,
                providePrefsHelperProvider));

    this.addressLocalSourceMembersInjector =
        AddressLocalSourceInjector.create(providePrefsHelperProvider);

    // The local address source factory takes both the members injector built just above and the
    // preferences provider.
    this.addressLocalSourceProvider =
        DoubleCheck.provider(
            AddressLocalSourceFactory.create(
                addressLocalSourceMembersInjector, providePrefsHelperProvider));

    // This scoped API is shared by the address remote source, the order implementation and the
    // carpool repository.
    this.provideHomeApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideHomeApiFactory.create(builder.module, providePrefsHelperProvider));

    this.addressRemoteSourceProvider =
        DoubleCheck.provider(AddressRemoteSourceFactory.create(provideAccountApiProvider, provideHomeApiProvider));

    this.locationRepositoryMembersInjector =
        MapLocatorMembersInjector.create(providePrefsHelperProvider);

    // The location repository comes from MapLocatorFactory, with the map locator members injector
    // and the context.
    this.locationRepositoryProvider =
        DoubleCheck.provider(
            MapLocatorFactory.create(locationRepositoryMembersInjector, contextProvider));

    // Combines the local source, the remote source and the location repository; all three are
    // scoped, so it shares them with every other consumer.
    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepositoryFactory.create(
                addressLocalSourceProvider,
                addressRemoteSourceProvider,
                locationRepositoryProvider));

    // getInstance takes no providers, so this object needs nothing from the graph.
    this.memoryOrderDataSourceProvider =
        DoubleCheck.provider(MemoryOrderDataSourceFactory.getInstance());

    this.provideRouteApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideRouteApiFactory.create(
                builder.module, providePrefsHelperProvider));

    this.provideMessageApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideMessageApiFactory.create(
                builder.module, providePrefsHelperProvider));

    this.providePayApiProvider =
        DoubleCheck.provider(
            AppModule_ProvidePayApiFactory.create(builder.module, providePrefsHelperProvider));

    // The implementation takes five scoped API services; the repository below wraps it together
    // with the in-memory source and the passenger repository.
    this.orderRepositoryImplProvider =
        DoubleCheck.provider(
            OrderRepositoryImplFactory.create(
                provideUserApiProvider,
                provideRouteApiProvider,
                provideMessageApiProvider,
                providePayApiProvider,
                provideHomeApiProvider));

    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepositoryFactory.create(
                memoryOrderDataSourceProvider, orderRepositoryImplProvider, passengerRepositoryProvider));

    // Scoped, so LaunchActivity, MainActivity and getUserRepository all receive the same
    // presenter.
    this.bookingPresenterProvider =
        DoubleCheck.provider(
            BookingPresenterFactory.create(
                contextProvider, addressRepositoryProvider, orderRepositoryProvider));

    this.mapBubbleControllerProvider =
        DoubleCheck.provider(MapBubbleControllerFactory.getInstance());

    this.homeRepositoryMembersInjector =
        HomeRepositoryMembersInjector.create(providePrefsHelperProvider);

    // The home repository gets its members injector plus the account API and preferences;
    // FlightNoActivity and LaunchActivity share this one instance.
    this.homeRepositoryProvider =
        DoubleCheck.provider(
            HomeRepositoryFactory.create(
                homeRepositoryMembersInjector, provideAccountApiProvider, providePrefsHelperProvider));

    this.accountRepositoryProvider =
        DoubleCheck.provider(AccountRepositoryFactory.create(provideUserApiProvider));

    // Left unscoped: each get builds a new monitor from the context.
    this.connectivityMonitorProvider =
        ConnectivityMonitorFactory.create(contextProvider);

    // The store's members injector has to exist before the store factory below, which takes it.
    this.configStoreMembersInjector = ConfigStore_MembersInjector.create(providePrefsHelperProvider);

    this.configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(configStoreMembersInjector));

    this.provideCarApiProvider = DoubleCheck.provider(AppModule_ProvideCarApiFactory.create(builder.module, providePrefsHelperProvider));

    this.provideOrderApiProvider = DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.module, providePrefsHelperProvider));

    // The config repository draws on three scoped APIs; ConfigManager then combines it with the
    // store, and one manager is shared by the launch, main and both recording screens.
    this.configApiProvider = DoubleCheck.provider(ConfigApiFactory.create(provideAccountApiProvider, provideCarApiProvider, provideOrderApiProvider));

    this.configManagerProvider = DoubleCheck.provider(ConfigManagerFactory.create(configStoreProvider, configApiProvider));

    this.provideLoginApiProvider = DoubleCheck.provider(AppModule_ProvideLoginApiFactory.create(builder.module, providePrefsHelperProvider));

    // Carpool data draws on four scoped APIs, all shared with other repositories.
    this.carpoolRepositoryProvider = DoubleCheck.provider(CarpoolRepositoryFactory.create(provideLoginApiProvider, provideHomeApiProvider, provideUserApiProvider, provideOrderApiProvider));

    this.supportRepositoryProvider = DoubleCheck.provider(SupportRepositoryFactory.create(provideAccountApiProvider, provideCarApiProvider));

    // Injectors for the screens come last because they depend on the repositories and the
    // presenter assembled above.
    this.launchActivityMembersInjector = LaunchActivityMembersInjector.create(providePrefsHelperProvider, bookingPresenterProvider, homeRepositoryProvider, configManagerProvider);

    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(providePrefsHelperProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(bookingPresenterProvider, orderRepositoryProvider, passengerRepositoryProvider, addressRepositoryProvider, configManagerProvider);

    // The socket service receives the same passenger and order repositories that MainActivity
    // gets.
    this.socketServiceMembersInjector = SocketServiceInjector.create(passengerRepositoryProvider, orderRepositoryProvider);

    this.launchAdActivityMembersInjector = LaunchAdActivityMembersInjector.create(providePrefsHelperProvider, supportRepositoryProvider);

    this.evaluatingDialogMembersInjector = EvaluatingDialogMembersInjector.create(providePrefsHelperProvider, supportRepositoryProvider);

    this.exchangeActivityMembersInjector = ExchangeActivity_MembersInjector.create(accountRepositoryProvider);

    this.flightNoActivityMembersInjector = FlightNoActivity_MembersInjector.create(homeRepositoryProvider);

    this.recordingActivityMembersInjector = RecordingActivity_MembersInjector.create(configManagerProvider);

    this.recordingAuthActivityMembersInjector = RecordingAuthActivity_MembersInjector.create(configManagerProvider, providePrefsHelperProvider);
  }

  /**
   * Each getter calls get on its provider, so a scoped provider returns the same object on every
   * call.
   */
  @Override
  public PassengerRepository getAccountRepository() {
    return passengerRepositoryProvider.get();
  }

  @Override
  public LocationRepository getMessageRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public AddressRepository getCouponRepository() {
    return addressRepositoryProvider.get();
  }

  @Override
  public PreferenceUtils getUtils() {
    return providePrefsHelperProvider.get();
  }

  @Override
  public BookingPresenter getUserRepository() {
    return bookingPresenterProvider.get();
  }

  @Override
  public CarpoolRepository getWalletRepository() {
    return carpoolRepositoryProvider.get();
  }

  @Override
  public OrderRepository getTripRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public AccountRepository getRouteRepository() {
    return accountRepositoryProvider.get();
  }

  @Override
  public HomeRepository getLocationRepository() {
    return homeRepositoryProvider.get();
  }

  @Override
  public MapBubbleController getOrderRepository() {
    return mapBubbleControllerProvider.get();
  }

  @Override
  public ConfigManager getCarRepository() {
    return configManagerProvider.get();
  }

  @Override
  public ConnectivityMonitor getInvoiceRepository() {
    // This getter calls the factory directly instead of a provider, so each call returns a new
    // monitor over the shared context.
    return ConnectivityMonitorFactory.newInstance(contextProvider.get());
  }

  @Override
  public SupportRepository getPayRepository() {
    return supportRepositoryProvider.get();
  }

  @Override
  public void inject(Application application) {
    // A no-op injector: nothing is set on the application object.
    MembersInjectors.noOp().injectMembers(application);
  }

  @Override
  public void inject(LaunchActivity activity) {
    this.launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    this.guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    this.mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SocketService service) {
    this.socketServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(LaunchAdActivity activity) {
    this.launchAdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EvaluatingDialog dialog) {
    this.evaluatingDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ExchangeActivity activity) {
    this.exchangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlightNoActivity activity) {
    this.flightNoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecordingActivity activity) {
    this.recordingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecordingAuthActivity activity) {
    this.recordingAuthActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    /**
     * Throws IllegalStateException if setModule was never called, before any provider is created.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      // checkNotNull rejects a null module with an exception here rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
