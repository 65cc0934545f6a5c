package com.zenmevex.passenger.module.detail.goods;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import d.a.a_2;

public final class GoodsDetailComponentImpl implements GoodsDetailComponent {
  private a_2<PassengerRepository> goodsService;

  private a_2<BookingPresenter> accountService;

  private a_2<GoodsDetailView> goodsDetailView;

  private a_2<CarpoolRepository> dataSource;

  private a_2<MapBubbleController> configRepository;

  private a_2<OrderRepository> sessionRepository;

  private a_2<ConfigManager> orderRepository;

  private a_2<HomeRepository> locationRepository;

  private a_2<PreferenceUtils> session;

  private a_2<LocationRepository> couponRepository;

  private a_2<CarpoolDetailPresenter> goodsDetailPresenter;

  private c.a_2<CarpoolDetailPresenter> carpoolDetailPresenterMembersInjector;

  private c.a_2<GoodsDetailFragment> goodsDetailFragmentMembersInjector;

  private GoodsDetailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.goodsService =
        new b_2<PassengerRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public PassengerRepository get() {
            return d_2.b(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountService =
        new b_2<BookingPresenter>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public BookingPresenter get() {
            return d_2.b(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolDetailPresenterMembersInjector =
        CarpoolDetailPresenter_MembersInjector.create(accountService, goodsService);

    this.goodsDetailView = GoodsDetailViewFactory.create(builder.goodsDetailModule);

    this.dataSource =
        new b_2<CarpoolRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public CarpoolRepository get() {
            return d_2.b(
                appComponent.getWalletRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepository =
        new b_2<MapBubbleController>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public MapBubbleController get() {
            return d_2.b(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionRepository =
        new b_2<OrderRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public OrderRepository get() {
            return d_2.b(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepository =
        new b_2<ConfigManager>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public ConfigManager get() {
            return d_2.b(
                appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationRepository =
        new b_2<HomeRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public HomeRepository get() {
            return d_2.b(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.session =
        new b_2<PreferenceUtils>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public PreferenceUtils get() {
            return d_2.b(
                appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponRepository =
        new b_2<LocationRepository>() {
          private final AppComponent appComponent = builder.commonModule;

          @Override
          public LocationRepository get() {
            return d_2.b(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.goodsDetailFragmentMembersInjector =
        GoodsDetailMembersInjector.create(goodsService, goodsDetailPresenter);
  }

  @Override
  public void inject(GoodsDetailFragment goodsDetailFragment) {
    goodsDetailFragmentMembersInjector.a(goodsDetailFragment);
  }

  public static final class Builder {
    private GoodsDetailModule goodsDetailModule;

    private AppComponent commonModule;

    private Builder() {}

    public GoodsDetailComponent build() {
      if (goodsDetailModule == null) {
        throw new IllegalStateException(GoodsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailComponentImpl(this);
    }

    public Builder setGoodsDetailModule(GoodsDetailModule goodsDetailModule) {
      this.goodsDetailModule = d_2.a(goodsDetailModule);
      return this;
    }

    public Builder setCommonModule(AppComponent commonModule) {
      this.commonModule = d_2.a(commonModule);
      return this;
    }
  }
}
