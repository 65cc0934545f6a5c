/*
 * Assembles the dependencies for the coupon selection screen and injects them into a
 * SelectCouponFragment. The Builder collects an AppComponent and a SelectCouponModule, and build
 * rejects either one if it is missing. The constructor then runs initialize once to wire the
 * providers. The repository-style providers call an AppComponent getter on each get with no
 * caching, and the view comes from the module. The presenter provider builds a new presenter on
 * each get. inject hands a fragment to the fragment injector, which pulls from these providers in
 * turn.
 */
package com.zenmevex.passenger.module.selectcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerSelectCouponComponent implements SelectCouponComponent {
  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<MapBubbleController> mapBubbleControllerProvider;

  private Provider<BookingPresenter> bookingPresenterProvider;

  private dagger.MembersInjector<SelectCouponPresenter> selectCouponPresenterMembersInjector;

  private Provider<SelectCouponView> selectCouponViewProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Creates a new presenter on every get, so each inject call gives the fragment its own instance.
   */
  private Provider<SelectCouponPresenter> selectCouponPresenterProvider;

  private dagger.MembersInjector<SelectCouponFragment> selectCouponFragmentMembersInjector;

  private DaggerSelectCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call stores the provider objects it receives at that moment. A
   * provider field must therefore be assigned before any injector or factory that takes it. Moving
   * the presenter or fragment injector lines higher would pass them null providers.
   */
  private void initialize(final Builder builder) {

    this.passengerRepositoryProvider =
            new Factory<PassengerRepository>() {
              // Copies the component from the builder once, when initialize runs, so later builder
              // changes do not reach this factory.
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public PassengerRepository get() {
                // Calls the component getter on each get and throws NullPointerException with this
                // message if it returns null.
                return Preconditions.checkNotNull(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.mapBubbleControllerProvider =
            new Factory<MapBubbleController>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public MapBubbleController get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.bookingPresenterProvider =
            new Factory<BookingPresenter>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BookingPresenter get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.selectCouponPresenterMembersInjector =
            SelectCouponPresenter_MembersInjector.create(
                    bookingPresenterProvider, passengerRepositoryProvider);

    // The module keeps the view it was given, so this provider returns that same view object on
    // every get.
    this.selectCouponViewProvider = ProvideSelectCouponViewFactory.create(builder.selectCouponModule);

    this.accountRepositoryProvider =
            new Factory<AccountRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public AccountRepository get() {
                return Preconditions.checkNotNull(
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
    // Each call builds a fresh presenter through the fragment injector, so injecting the same
    // fragment twice replaces its presenter.
    selectCouponFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SelectCouponModule selectCouponModule;

    private Builder() {}

    public SelectCouponComponent build() {
      // The module is checked first, so when neither part is set the message names
      // SelectCouponModule.
      if (selectCouponModule == null) {
        throw new IllegalStateException(SelectCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCouponComponent(this);
    }

    public Builder selectCouponModule(SelectCouponModule selectCouponModule) {
      // Rejects null at once with NullPointerException instead of waiting for build.
      this.selectCouponModule = Preconditions.checkNotNull(selectCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
