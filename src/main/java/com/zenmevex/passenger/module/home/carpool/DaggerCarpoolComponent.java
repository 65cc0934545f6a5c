/*
 * Assembles the carpool object graph. The Builder requires a CarpoolViewModule and an
 * AppComponent. initialize wraps each AppComponent getter in a provider that rejects null, then
 * combines those providers into the presenter factory and the fragment's member injector. inject
 * runs that injector on a CarpoolFragment. No provider caches, so every request goes back to the
 * AppComponent getter or builds a new presenter.
 */
package com.zenmevex.passenger.module.home.carpool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;

import javax.inject.Provider;

public final class DaggerCarpoolComponent implements CarpoolComponent {
  private MembersInjector<CarpoolFragment> injector;

  private MembersInjector<CarpoolPresenter> presenterInjector;

  private Provider<BookingPresenter> repoProvider;

  private Provider<PassengerRepository> configProvider;

  private Provider<CarpoolView> navigatorProvider;

  private Provider<LocationRepository> commonRepoProvider;

  private Provider<OrderRepository> sessionProvider;

  private Provider<CarpoolRepository> orderRepoProvider;

  private Provider<AddressRepository> priceRepoProvider;

  private Provider<HomeRepository> userRepoProvider;

  private Provider<ConfigManager> cacheProvider;

  private Provider<CarpoolPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerCarpoolComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory or injector captures providers that must already exist, so
   * the presenter injector comes after its two providers and the fragment injector comes last.
   */
  private void initialize(final Builder builder) {

    this.configProvider = new Factory<PassengerRepository>() {
      // Captures the AppComponent when the provider is created; get() then calls the getter on
      // every request and throws with this message if it returns null.
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repoProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs repoProvider and configProvider, which is why those two are built before everything
    // else.
    this.presenterInjector = CarpoolPresenter_MembersInjector.create(repoProvider, configProvider);

    // The CarpoolView comes from the module passed to the Builder, not from AppComponent.
    this.navigatorProvider = CarpoolViewModule_ProvideViewFactory.create(builder.module);

    // Getter mapping used below: getMessageRepository supplies LocationRepository,
    // getTripRepository OrderRepository, getWalletRepository CarpoolRepository,
    // getCouponRepository AddressRepository, getLocationRepository HomeRepository and
    // getCarRepository ConfigManager.
    this.commonRepoProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sessionProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderRepoProvider = new Factory<CarpoolRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public CarpoolRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.priceRepoProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepoProvider = new Factory<HomeRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public HomeRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<ConfigManager>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public ConfigManager get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are positional and follow the factory's parameter types: the view, then
    // LocationRepository, PassengerRepository, OrderRepository, BookingPresenter and the remaining
    // repositories.
    this.presenterProvider = CarpoolPresenter_Factory.create(presenterInjector, navigatorProvider, commonRepoProvider, configProvider, sessionProvider, repoProvider, orderRepoProvider, priceRepoProvider, userRepoProvider, cacheProvider);

    // The fragment receives the PassengerRepository provider and the presenter provider; a new
    // presenter is built each time that provider's get() is called.
    this.injector = CarpoolFragment_MembersInjector.create(configProvider, presenterProvider);
  }

  @Override
  public void inject(CarpoolFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolViewModule module;

    private AppComponent commonComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one throws with the canonical class name in the message.
     */
    public CarpoolComponent build() {
      if(module == null) {
        throw new IllegalStateException(CarpoolViewModule.class.getCanonicalName() + " must be set");
      }
      if(commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolComponent(this);
    }

    public Builder module(CarpoolViewModule module) {
      // Null is rejected here at once, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder commonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
