package com.zenmevex.passenger.module.costdetail;

import c.b.b_2;
import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import d.a.a_2;

public final class CostDetailComponentImpl implements CostDetailComponent {
  private a_2<PassengerRepository> passengerRepositoryProvider;

  private a_2<BookingPresenter> bookingPresenterProvider;

  private c.a_2<CostDetailPresenter> presenterMembersInjector;

  private a_2<CostDetailView> viewProvider;

  private a_2<OrderRepository> orderRepositoryProvider;

  private a_2<CarpoolRepository> carpoolRepositoryProvider;

  private a_2<CostDetailPresenter> presenterProvider;

  private c.a_2<CostDetailFragment> fragmentMembersInjector;

  private CostDetailComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.passengerRepositoryProvider =
        new b_2<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return d_2.b(
                appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bookingPresenterProvider =
        new b_2<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return d_2.b(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        CostDetailPresenterMembersInjector.create(bookingPresenterProvider, passengerRepositoryProvider);

    this.viewProvider = CostDetailModuleProvideViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new b_2<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return d_2.b(
                appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolRepositoryProvider =
        new b_2<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return d_2.b(
                appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        CostDetailPresenterFactory.create(
            presenterMembersInjector, viewProvider, orderRepositoryProvider, carpoolRepositoryProvider);

    this.fragmentMembersInjector =
        CostDetailFragmentMembersInjector.create(this.passengerRepositoryProvider, this.presenterProvider);
  }

  @Override
  public void inject(CostDetailFragment fragment) {
    fragmentMembersInjector.a(fragment);
  }

  public static final class Builder {
    private CostDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CostDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(CostDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CostDetailComponentImpl(this);
    }

    public Builder setModule(CostDetailModule module) {
      this.module = d_2.a(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }
  }
}
