package com.zenmevex.passenger.common;

import android.content.Context;

import c.MembersInjector;
import c.b.MembersInjectors;
import c.b.Preconditions;
import d.a.Provider;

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
import com.zenmevex.passenger.data.account.AccountRepository_Factory;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.data.address.AddressRepository_Factory;
import com.zenmevex.passenger.repository.address.local.AddressLocalSource;
import com.zenmevex.passenger.data.address.local.AddressLocalSource_Factory;
import com.zenmevex.passenger.data.address.local.AddressLocalSource_MembersInjector;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSource;
import com.zenmevex.passenger.data.address.remote.AddressRemoteSource_Factory;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.data.booking.BookingPresenter_Factory;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.data.carpool.CarpoolRepository_Factory;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.data.config.ConfigManager_Factory;
import com.zenmevex.passenger.data.config.remote.ConfigApi_Factory;
import com.zenmevex.passenger.config.remote.ConfigRepository;
import com.zenmevex.passenger.config.store.ConfigStore;
import com.zenmevex.passenger.data.config.store.ConfigStore_Factory;
import com.zenmevex.passenger.config.store.ConfigStore_MembersInjector;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.data.home.HomeRepository_Factory;
import com.zenmevex.passenger.data.home.HomeRepository_MembersInjector;
import com.zenmevex.passenger.data.location.LocationRepository;
import com.zenmevex.passenger.data.location.LocationRepository_Factory;
import com.zenmevex.passenger.data.location.LocationRepository_MembersInjector;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.data.map.MapBubbleController_Factory;
import com.zenmevex.passenger.network.ConnectivityMonitor;
import com.zenmevex.passenger.data.network.ConnectivityMonitor_Factory;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.data.order.OrderRepository_Factory;
import com.zenmevex.passenger.repository.order.impl.OrderRepositoryImpl;
import com.zenmevex.passenger.data.order.impl.OrderRepositoryImpl_Factory;
import com.zenmevex.passenger.order.memory.MemoryOrderDataSource;
import com.zenmevex.passenger.data.order.memory.MemoryOrderDataSource_Factory;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.data.passenger.PassengerRepository_Factory;
import com.zenmevex.passenger.repository.local.LocalPassengerDataSource;
import com.zenmevex.passenger.data.passenger.local.LocalPassengerDataSource_Factory;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSource;
import com.zenmevex.passenger.data.passenger.remote.RemotePassengerDataSource_Factory;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.passenger.data.support.SupportRepository_Factory;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;
import com.zenmevex.passenger.module.exchange.ExchangeActivity_MembersInjector;
import com.zenmevex.passenger.module.flightno.FlightNoActivity;
import com.zenmevex.passenger.module.flightno.FlightNoActivity_MembersInjector;
import com.zenmevex.passenger.module.guide.GuideActivity;
import com.zenmevex.passenger.module.guide.GuideActivity_MembersInjector;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.home.MainActivity_MembersInjector;
import com.zenmevex.passenger.module.launch.LaunchActivity;
import com.zenmevex.passenger.module.launch.LaunchActivity_MembersInjector;
import com.zenmevex.passenger.module.launch.LaunchAdActivity;
import com.zenmevex.passenger.module.launch.LaunchAdActivity_MembersInjector;
import com.zenmevex.passenger.module.recording.RecordingActivity;
import com.zenmevex.passenger.module.recording.RecordingActivity_MembersInjector;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity_MembersInjector;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.service.socket.SocketService_MembersInjector;
import com.zenmevex.passenger.view.dialog.EvaluatingDialog;
import com.zenmevex.passenger.view.dialog.EvaluatingDialog_MembersInjector;
import com.zenmevex.utils.PreferenceUtils;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<PreferenceUtils> providePrefsHelperProvider;

  private Provider<LocalPassengerDataSource> localPassengerDataSourceProvider;

  private Provider<AccountApi> provideAccountApiProvider;

  private Provider<PassengerApi> provideUserApiProvider;

  private Provider<RemotePassengerDataSource> remotePassengerDataSourceProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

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

  private void initialize(final Builder builder) {

    this.contextProvider = c.b.a_2.a(AppModule_ContextFactory.create(builder.module));

    this.providePrefsHelperProvider =
        c.b.a_2.a(
            AppModule_ProvidePrefsHelperFactory.create(builder.module, contextProvider));

    this.localPassengerDataSourceProvider =
        LocalPassengerDataSource_Factory.create(providePrefsHelperProvider);

    this.provideAccountApiProvider =
        c.b.a_2.a(
            AppModule_ProvideAccountApiFactory.create(builder.module, providePrefsHelperProvider));

    this.provideUserApiProvider =
        c.b.a_2.a(
            AppModule_ProvideUserApiFactory.create(builder.module, providePrefsHelperProvider));

    this.remotePassengerDataSourceProvider =
        RemotePassengerDataSource_Factory.create(
            contextProvider, provideAccountApiProvider, provideUserApiProvider);

    this.passengerRepositoryProvider =
        c.b.a_2.a(
            PassengerRepository_Factory.create(
                localPassengerDataSourceProvider,
                remotePassengerDataSourceProvider,
                contextProvider,
                providePrefsHelperProvider));

    this.addressLocalSourceMembersInjector =
        AddressLocalSource_MembersInjector.create(providePrefsHelperProvider);

    this.addressLocalSourceProvider =
        c.b.a_2.a(
            AddressLocalSource_Factory.create(
                addressLocalSourceMembersInjector, providePrefsHelperProvider));

    this.provideHomeApiProvider =
        c.b.a_2.a(
            AppModule_ProvideHomeApiFactory.create(builder.module, providePrefsHelperProvider));

    this.addressRemoteSourceProvider =
        c.b.a_2.a(AddressRemoteSource_Factory.create(provideAccountApiProvider, provideHomeApiProvider));

    this.locationRepositoryMembersInjector =
        LocationRepository_MembersInjector.create(providePrefsHelperProvider);

    this.locationRepositoryProvider =
        c.b.a_2.a(
            LocationRepository_Factory.create(locationRepositoryMembersInjector, contextProvider));

    this.addressRepositoryProvider =
        c.b.a_2.a(
            AddressRepository_Factory.create(
                addressLocalSourceProvider,
                addressRemoteSourceProvider,
                locationRepositoryProvider));

    this.memoryOrderDataSourceProvider =
        c.b.a_2.a(MemoryOrderDataSource_Factory.getInstance());

    this.provideRouteApiProvider =
        c.b.a_2.a(
            AppModule_ProvideRouteApiFactory.create(
                builder.module, providePrefsHelperProvider));

    this.provideMessageApiProvider =
        c.b.a_2.a(
            AppModule_ProvideMessageApiFactory.create(
                builder.module, providePrefsHelperProvider));

    this.providePayApiProvider =
        c.b.a_2.a(
            AppModule_ProvidePayApiFactory.create(builder.module, providePrefsHelperProvider));

    this.orderRepositoryImplProvider =
        c.b.a_2.a(
            OrderRepositoryImpl_Factory.create(
                provideUserApiProvider,
                provideRouteApiProvider,
                provideMessageApiProvider,
                providePayApiProvider,
                provideHomeApiProvider));

    this.orderRepositoryProvider =
        c.b.a_2.a(
            OrderRepository_Factory.create(
                memoryOrderDataSourceProvider, orderRepositoryImplProvider, passengerRepositoryProvider));

    this.bookingPresenterProvider =
        c.b.a_2.a(
            BookingPresenter_Factory.create(
                contextProvider, addressRepositoryProvider, orderRepositoryProvider));

    this.mapBubbleControllerProvider =
        c.b.a_2.a(MapBubbleController_Factory.getInstance());

    this.homeRepositoryMembersInjector =
        HomeRepository_MembersInjector.create(providePrefsHelperProvider);

    this.homeRepositoryProvider =
        c.b.a_2.a(
            HomeRepository_Factory.create(
                homeRepositoryMembersInjector, provideAccountApiProvider, providePrefsHelperProvider));

    this.accountRepositoryProvider =
        c.b.a_2.a(AccountRepository_Factory.create(provideUserApiProvider));

    this.connectivityMonitorProvider =
        ConnectivityMonitor_Factory.create(contextProvider);

    this.configStoreMembersInjector = ConfigStore_MembersInjector.create(providePrefsHelperProvider);

    this.configStoreProvider = c.b.a_2.a(ConfigStore_Factory.create(configStoreMembersInjector));

    this.provideCarApiProvider = c.b.a_2.a(AppModule_ProvideCarApiFactory.create(builder.module, providePrefsHelperProvider));

    this.provideOrderApiProvider = c.b.a_2.a(AppModule_ProvideOrderApiFactory.create(builder.module, providePrefsHelperProvider));

    this.configApiProvider = c.b.a_2.a(ConfigApi_Factory.create(provideAccountApiProvider, provideCarApiProvider, provideOrderApiProvider));

    this.configManagerProvider = c.b.a_2.a(ConfigManager_Factory.create(configStoreProvider, configApiProvider));

    this.provideLoginApiProvider = c.b.a_2.a(AppModule_ProvideLoginApiFactory.create(builder.module, providePrefsHelperProvider));

    this.carpoolRepositoryProvider = c.b.a_2.a(CarpoolRepository_Factory.create(provideLoginApiProvider, provideHomeApiProvider, provideUserApiProvider, provideOrderApiProvider));

    this.supportRepositoryProvider = c.b.a_2.a(SupportRepository_Factory.create(provideAccountApiProvider, provideCarApiProvider));

    this.launchActivityMembersInjector = LaunchActivity_MembersInjector.create(providePrefsHelperProvider, bookingPresenterProvider, homeRepositoryProvider, configManagerProvider);

    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(providePrefsHelperProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(bookingPresenterProvider, orderRepositoryProvider, passengerRepositoryProvider, addressRepositoryProvider, configManagerProvider);

    this.socketServiceMembersInjector = SocketService_MembersInjector.create(passengerRepositoryProvider, orderRepositoryProvider);

    this.launchAdActivityMembersInjector = LaunchAdActivity_MembersInjector.create(providePrefsHelperProvider, supportRepositoryProvider);

    this.evaluatingDialogMembersInjector = EvaluatingDialog_MembersInjector.create(providePrefsHelperProvider, supportRepositoryProvider);

    this.exchangeActivityMembersInjector = ExchangeActivity_MembersInjector.create(accountRepositoryProvider);

    this.flightNoActivityMembersInjector = FlightNoActivity_MembersInjector.create(homeRepositoryProvider);

    this.recordingActivityMembersInjector = RecordingActivity_MembersInjector.create(configManagerProvider);

    this.recordingAuthActivityMembersInjector = RecordingAuthActivity_MembersInjector.create(configManagerProvider, providePrefsHelperProvider);
  }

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
    return ConnectivityMonitor_Factory.newInstance(contextProvider.get());
  }

  @Override
  public SupportRepository getPayRepository() {
    return supportRepositoryProvider.get();
  }

  @Override
  public void injectApplication(Application application) {
    MembersInjectors.noOp().injectMembers(application);
  }

  @Override
  public void injectLaunchActivity(LaunchActivity activity) {
    this.launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectGuideActivity(GuideActivity activity) {
    this.guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    this.mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSocketService(SocketService service) {
    this.socketServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void injectLaunchAdActivity(LaunchAdActivity activity) {
    this.launchAdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectEvaluatingDialog(EvaluatingDialog dialog) {
    this.evaluatingDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void injectExchangeActivity(ExchangeActivity activity) {
    this.exchangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFlightNoActivity(FlightNoActivity activity) {
    this.flightNoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectRecordingActivity(RecordingActivity activity) {
    this.recordingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectRecordingAuthActivity(RecordingAuthActivity activity) {
    this.recordingAuthActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
