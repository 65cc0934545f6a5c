/*
 * Builds the object graph for the express detail screen. Anonymous factories wrap AppComponent
 * getter methods, and they feed a members injector for the presenter, the presenter factory and,
 * finally, the fragment's injector. None of these factories caches anything: each get() calls its
 * getter again and rejects a null result. The Builder demands both the module and the AppComponent
 * before it builds.
 */
package com.zenmevex.passenger.module.detail.express;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class DaggerExpressDetailComponent implements ExpressDetailComponent {
  private Provider<ConfigManager> cacheProvider;

  private Provider<HomeRepository> locationProvider;

  private Provider<BookingPresenter> commonProvider;

  private Provider<MapBubbleController> networkProvider;

  private Provider<LocationRepository> orderProvider;

  private Provider<OrderRepository> accountProvider;

  private Provider<PassengerRepository> userProvider;

  /**
   * This is a MembersInjector rather than a Provider. It is the first argument to the presenter
   * factory.
   */
  private MembersInjector<ExpressDetailPresenter> presenterProvider;

  private Provider<ExpressDetailView> viewProvider;

  private Provider<ExpressDetailPresenter> presenterInstance;

  private Provider<PreferenceUtils> appProvider;

  private Provider<SupportRepository> payProvider;

  private MembersInjector<ExpressDetailFragment> membersInjector;

  private DaggerExpressDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the create calls that take them. The three that
   * presenterProvider needs are built first, and membersInjector comes last because it depends on
   * presenterInstance. A field that was not yet assigned would be passed as null.
   */
  private void initialize(final Builder builder) {

    // Each anonymous factory captures builder.commonComponent when it is created. On every get()
    // it calls the getter and throws NullPointerException with this message if the getter returns
    // null.
    this.userProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.commonProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appProvider = new Factory<PreferenceUtils>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public PreferenceUtils get() {
        return Preconditions.checkNotNull(
            appComponent.getUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Injects the presenter's members from the BookingPresenter, PassengerRepository and
    // PreferenceUtils providers, in that order.
    this.presenterProvider = ExpressDetailPresenter_MembersInjector.create(
        commonProvider,
        userProvider,
        appProvider);

    // The view comes from the module, which in turn holds whatever was given to its constructor.
    this.viewProvider = ExpressDetailModule_ProvideViewFactory.create(builder.module);

    this.networkProvider = new Factory<MapBubbleController>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public MapBubbleController get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.accountProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getTripRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.locationProvider = new Factory<HomeRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public HomeRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<ConfigManager>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public ConfigManager get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.payProvider = new Factory<SupportRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public SupportRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getPayRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The ten arguments are positional, so their order must match the factory's create signature.
    this.presenterInstance = ExpressDetailPresenter_Factory.create(
        presenterProvider,
        viewProvider,
        networkProvider,
        accountProvider,
        commonProvider,
        locationProvider,
        cacheProvider,
        orderProvider,
        payProvider,
        userProvider);

    // The fragment injector receives the PassengerRepository provider and the presenter factory.
    this.membersInjector = ExpressDetailFragment_MembersInjector.create(
        userProvider, presenterInstance);
  }

  @Override
  public void inject(ExpressDetailFragment fragment) {
    // Fills the fragment's fields through the injector built in initialize.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ExpressDetailModule module;

    private AppComponent commonComponent;

    private Builder() {
    }

    /**
     * If either dependency was never set, this throws IllegalStateException naming its canonical
     * class name.
     */
    public ExpressDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ExpressDetailModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpressDetailComponent(this);
    }

    public Builder module(ExpressDetailModule module) {
      // Both setters reject null at once, so an unset field can only mean the setter was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder commonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
