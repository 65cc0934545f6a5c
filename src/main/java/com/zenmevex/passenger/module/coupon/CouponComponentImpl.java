package com.zenmevex.passenger.module.coupon;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import d.a.a_2;

public final class CouponComponentImpl implements CouponComponent {
  private a_2<PassengerRepository> dataRepositoryProvider;

  private a_2<BookingPresenter> apiServiceProvider;

  private c.a_2<CouponPresenter> presenterMembersInjector;

  private a_2<CouponView> viewProvider;

  private a_2<AccountRepository> dataSourceProvider;

  private a_2<CouponPresenter> presenterProvider;

  private c.a_2<CouponFragment> fragmentMembersInjector;

  private CouponComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.dataRepositoryProvider =
        new b_2<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return d_2.b(
                appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiServiceProvider =
        new b_2<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return d_2.b(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        CouponPresenterMembersInjector.create(apiServiceProvider, dataRepositoryProvider);

    this.viewProvider = CouponModuleProvideViewFactory.create(builder.couponModule);

    this.dataSourceProvider =
        new b_2<AccountRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountRepository get() {
            return d_2.b(
                appComponent.getRouteRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        CouponPresenterFactory.create(presenterMembersInjector, viewProvider, dataSourceProvider);

    this.fragmentMembersInjector =
        CouponFragmentMembersInjector.create(this.dataRepositoryProvider, this.presenterProvider);
  }

  @Override
  public void inject(CouponFragment couponFragment) {
    fragmentMembersInjector.a(couponFragment);
  }

  public static final class Builder {
    private CouponModule couponModule;

    private AppComponent appComponent;

    private Builder() {}

    public CouponComponent build() {
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CouponComponentImpl(this);
    }

    public Builder setCouponModule(CouponModule couponModule) {
      this.couponModule = d_2.a(couponModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }
  }
}
