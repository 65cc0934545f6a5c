/*
 * Builds the object graph for the goods detail screen and injects it into a GoodsDetailFragment.
 * The Builder takes a GoodsDetailModule, which supplies the view, and an AppComponent. Anonymous
 * factories pull repositories and helpers from that AppComponent on each get(). initialize() feeds
 * these providers into a presenter factory and then into a fragment members injector. Call build()
 * before inject(), which sets the fragment's account repository and presenter.
 */
package com.zenmevex.passenger.module.detail.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;


public final class GoodsDetailComponentImpl implements GoodsDetailComponent {
  /**
   * Supplies the PassengerRepository from AppComponent.getAccountRepository(). The presenter's
   * members injector, the presenter factory and the fragment injector all use this provider.
   */
  private Provider<PassengerRepository> goodsService;

  /**
   * Supplies the BookingPresenter from getUserRepository(). It is passed to both the presenter's
   * members injector and the presenter factory.
   */
  private Provider<BookingPresenter> accountService;

  /**
   * Yields the view held by the GoodsDetailModule, with a null check on each get().
   */
  private Provider<GoodsDetailView> goodsDetailView;

  /**
   * Each provider from here to couponRepository wraps a single AppComponent getter, chosen in
   * initialize(). Each is used only as an argument to CarpoolDetailPresenterFactory.create().
   */
  private Provider<CarpoolRepository> dataSource;

  private Provider<MapBubbleController> configRepository;

  private Provider<OrderRepository> sessionRepository;

  private Provider<ConfigManager> orderRepository;

  private Provider<HomeRepository> locationRepository;

  private Provider<PreferenceUtils> session;

  private Provider<LocationRepository> couponRepository;

  /**
   * Built from the presenter members injector, the view and every repository provider. The
   * fragment injector calls get() on it once per inject().
   */
  private Provider<CarpoolDetailPresenter> goodsDetailPresenter;

  /**
   * Fills the presenter's injected members from accountService and goodsService. It is handed to
   * the presenter factory, not called here.
   */
  private MembersInjector<CarpoolDetailPresenter> carpoolDetailPresenterMembersInjector;

  private MembersInjector<GoodsDetailFragment> goodsDetailFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private GoodsDetailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assign each provider before any create() call that uses it, because create() receives the
    // field's current value. Moving an assignment below its use would pass null.
    this.goodsService =
        new Factory<PassengerRepository>() {
          // Captures builder.commonModule when the factory is built. get() then calls the
          // AppComponent getter again each time and throws NullPointerException if it returns
          // null; the other anonymous factories below behave the same way.
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountService =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs accountService and goodsService, so it must come after both assignments.
    this.carpoolDetailPresenterMembersInjector =
        CarpoolDetailPresenter_MembersInjector.create(accountService, goodsService);

    // The module's view is not read yet; it is read and null-checked on each get().
    this.goodsDetailView = GoodsDetailViewFactory.create(builder.goodsDetailModule);

    this.dataSource =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getWalletRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepository =
        new Factory<MapBubbleController>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public MapBubbleController get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionRepository =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepository =
        new Factory<ConfigManager>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public ConfigManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationRepository =
        new Factory<HomeRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public HomeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.session =
        new Factory<PreferenceUtils>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public PreferenceUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponRepository =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the view and all the AppComponent-backed providers. accountService and goodsService
    // reach the presenter both here and through its members injector.
    this.goodsDetailPresenter =
        CarpoolDetailPresenterFactory.create(
            carpoolDetailPresenterMembersInjector,
            goodsDetailView,
            goodsService,
            dataSource,
            configRepository,
            sessionRepository,
            orderRepository,
            locationRepository,
            accountService,
            session,
            couponRepository);

    // Created last because it needs goodsDetailPresenter. goodsService is reused here, so the
    // fragment and the presenter draw their PassengerRepository from one provider.
    this.goodsDetailFragmentMembersInjector =
        GoodsDetailMembersInjector.create(goodsService, goodsDetailPresenter);
  }

  /**
   * Injecting the same fragment twice reassigns its presenter with whatever the presenter provider
   * returns on that call.
   */
  @Override
  public void inject(GoodsDetailFragment goodsDetailFragment) {
    goodsDetailFragmentMembersInjector.injectMembers(goodsDetailFragment);
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and return the
   * builder for chaining.
   */
  public static final class Builder {
    private GoodsDetailModule goodsDetailModule;

    private AppComponent commonModule;

    private Builder() {}

    /**
     * The view module is checked before AppComponent, so when both are missing the exception names
     * GoodsDetailModule.
     */
    public GoodsDetailComponent build() {
      if (goodsDetailModule == null) {
        throw new IllegalStateException(GoodsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailComponentImpl(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException. build()'s
     * IllegalStateException therefore fires only when a setter was never called.
     */
    public Builder setGoodsDetailModule(GoodsDetailModule goodsDetailModule) {
      this.goodsDetailModule = Preconditions.checkNotNull(goodsDetailModule);
      return this;
    }

    public Builder setCommonModule(AppComponent commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
