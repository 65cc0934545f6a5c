/*
 * Builds the dependency graph that gives a GoodsHomeFragment its account repository and its
 * GoodsOrderPresenter. Builder needs both a GoodsHomeModule and an AppComponent, and build fails
 * if either is missing. The constructor then wires every provider once in initialize. Repository
 * providers read from appComponent on each get, the view provider reads the module, and
 * goodsPresenterProvider combines them with a members injector. inject passes the fragment to
 * fragmentInjector, which fills the fragment from these providers.
 */
package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsHomeComponent implements GoodsHomeComponent {
  private Provider<PassengerRepository> infoProvider;

  private Provider<BookingPresenter> repoProvider;

  /**
   * A MembersInjector built from repoProvider and infoProvider and passed into the factory behind
   * goodsPresenterProvider.
   */
  private MembersInjector<GoodsOrderPresenter> presenterProvider;

  private Provider<GoodsHomeView> viewProvider;

  private Provider<LocationRepository> orderProvider;

  private Provider<CarpoolRepository> payProvider;

  private Provider<AddressRepository> addressProvider;

  private Provider<ConfigManager> priceProvider;

  private Provider<GoodsOrderPresenter> goodsPresenterProvider;

  private MembersInjector<GoodsHomeFragment> fragmentInjector;

  private DaggerGoodsHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field and calls the
    // component again on every get. A null result throws NullPointerException with the given
    // message.
    this.infoProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.repoProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both arguments are assigned above. initialize sets the fields in dependency order, so no
    // provider passed as an argument is still null.
    this.presenterProvider =
        GoodsAddressPresenterMembersInjector.create(repoProvider, infoProvider);
    this.viewProvider = GoodsHomeModule_ProvideViewFactory.create(builder.goodsModule);
    this.orderProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.payProvider = new Factory<CarpoolRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CarpoolRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.addressProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.priceProvider = new Factory<ConfigManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigManager get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Created after all eight providers it takes have been assigned above.
    this.goodsPresenterProvider =
        GoodsAddressPresenterFactory.create(
            presenterProvider,
            viewProvider,
            orderProvider,
            infoProvider,
            payProvider,
            repoProvider,
            addressProvider,
            priceProvider);
    // infoProvider is shared with the presenter factory, so the fragment and the presenter get
    // their PassengerRepository from the same provider.
    this.fragmentInjector =
        GoodsHomeFragment_MembersInjector.create(infoProvider, goodsPresenterProvider);
  }

  @Override
  public void inject(GoodsHomeFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodsHomeModule goodsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called. For example, builder().appComponent(c).build() throws
     * IllegalStateException naming GoodsHomeModule.
     */
    public GoodsHomeComponent build() {
      if (goodsModule == null) {
        throw new IllegalStateException(GoodsHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsHomeComponent(this);
    }

    public Builder goodsHomeModule(GoodsHomeModule goodsHomeModule) {
      // A null module fails here at once with NullPointerException, rather than later in build.
      this.goodsModule = Preconditions.checkNotNull(goodsHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
