/*
 * Builds the object graph for the map screen and uses it to fill a MapFragment. The Builder
 * collects a MapModule and an AppComponent, and build stops unless both are present. The
 * constructor then runs initialize once to wire every provider field. Most providers forward to an
 * AppComponent getter and the view provider reads from the MapModule. These feed the presenter
 * injector, then the presenter provider, then the fragment injector that inject uses.
 */
package com.zenmevex.passenger.module.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
  private Provider<PassengerRepository> serviceProvider;

  private Provider<BookingPresenter> repositoryProvider;

  private Provider<PreferenceUtils> utilsProvider;

  private MembersInjector<MapPresenter> presenterInjector;

  private Provider<MapFragmentView> viewProvider;

  private Provider<AddressRepository> apiProvider;

  private Provider<HomeRepository> storeProvider;

  private Provider<LocationRepository> locationProvider;

  private Provider<MapPresenter> presenterProvider;

  private MembersInjector<MapFragment> fragmentInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both builder
   * fields are non-null.
   */
  private DaggerMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters because each assignment may only use providers assigned above it.
   * presenterInjector comes after the three providers it takes, presenterProvider comes after
   * presenterInjector and the view and repository providers, and fragmentInjector comes last
   * because it needs presenterProvider. Moving an assignment earlier would pass a null provider
   * into a create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own field when it is created.
    // Its get asks that AppComponent again on every call and turns a null result into a
    // NullPointerException carrying the message shown.
    this.serviceProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.utilsProvider =
        new Factory<PreferenceUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterInjector =
        MapPresenter_MembersInjector.create(repositoryProvider, serviceProvider, utilsProvider);

    // The view comes from the MapModule given to the builder, not from the AppComponent.
    this.viewProvider = MapModule_ProvideViewFactory.create(builder.mapModule);

    this.apiProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getCouponRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.storeProvider =
        new Factory<HomeRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        MapPresenterFactory.create(
            presenterInjector,
            viewProvider,
            apiProvider,
            serviceProvider,
            storeProvider,
            repositoryProvider,
            locationProvider,
            utilsProvider);

    this.fragmentInjector = MapFragment_MembersInjector.create(serviceProvider, presenterProvider);
  }

  /**
   * Calling this twice on the same fragment runs injection again and takes the presenter from
   * presenterProvider a second time.
   */
  @Override
  public void inject(MapFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException naming the missing type; for example, a builder
     * given only mapModule fails with AppComponent's canonical name.
     */
    public MapComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(this);
    }

    /**
     * Null is rejected here, when the value is set, rather than later in build; appComponent does
     * the same.
     */
    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
