package com.zenmevex.passenger.module.selectcoupon;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import d.a.a_2;

public final class DaggerSelectCouponComponent implements SelectCouponComponent {
  private a_2<PassengerRepository> passengerRepositoryProvider;

  private a_2<MapBubbleController> mapBubbleControllerProvider;

  private a_2<BookingPresenter> bookingPresenterProvider;

  private c.a_2<SelectCouponPresenter> selectCouponPresenterMembersInjector;

  private a_2<SelectCouponView> selectCouponViewProvider;

  private a_2<AccountRepository> accountRepositoryProvider;

  private a_2<SelectCouponPresenter> selectCouponPresenterProvider;

  private c.a_2<SelectCouponFragment> selectCouponFragmentMembersInjector;

  private DaggerSelectCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.passengerRepositoryProvider =
            new b_2<PassengerRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public PassengerRepository get() {
                return d_2.b(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.mapBubbleControllerProvider =
            new b_2<MapBubbleController>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public MapBubbleController get() {
                return d_2.b(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.bookingPresenterProvider =
            new b_2<BookingPresenter>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BookingPresenter get() {
                return d_2.b(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.selectCouponPresenterMembersInjector =
            SelectCouponPresenter_MembersInjector.create(
                    bookingPresenterProvider, passengerRepositoryProvider);

    this.selectCouponViewProvider = ProvideSelectCouponViewFactory.create(builder.selectCouponModule);

    this.accountRepositoryProvider =
            new b_2<AccountRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public AccountRepository get() {
                return d_2.b(
                        appComponent.getRouteRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.selectCouponPresenterProvider =
            SelectCouponPresenter_Factory.create(
                    selectCouponPresenterMembersInjector, selectCouponViewProvider, accountRepositoryProvider);

    this.selectCouponFragmentMembersInjector =
            SelectCouponFragment_MembersInjector.create(
                    passengerRepositoryProvider, mapBubbleControllerProvider, selectCouponPresenterProvider);
  }

  @Override
  public void inject(SelectCouponFragment fragment) {
    selectCouponFragmentMembersInjector.a(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SelectCouponModule selectCouponModule;

    private Builder() {}

    public SelectCouponComponent build() {
      if (selectCouponModule == null) {
        throw new IllegalStateException(SelectCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCouponComponent(this);
    }

    public Builder selectCouponModule(SelectCouponModule selectCouponModule) {
      this.selectCouponModule = d_2.a(selectCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }
  }
}
