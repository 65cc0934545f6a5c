/*
 * Wires the taxi home screen's objects together. A Builder collects a TaxiHomeModule and an
 * AppComponent, build() checks that both are set, and initialize() turns them into providers. Most
 * providers read one object from the AppComponent on every get() and reject null; the view comes
 * from the module. These providers feed a members injector and a factory for TaxiHomePresenter.
 * The presenter provider and the passenger repository provider then feed the fragment injector
 * that inject() runs. No provider here caches, so each injection asks the AppComponent and the
 * module again.
 */
package com.zenmevex.passenger.module.home.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class DaggerTaxiHomeComponent implements TaxiHomeComponent {
  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<BookingPresenter> bookingPresenterProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<PreferenceUtils> preferenceUtilsProvider;

  private MembersInjector<TaxiHomePresenter> taxiHomePresenterMembersInjector;

  private Provider<TaxiHomeView> taxiHomeViewProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<TaxiHomePresenter> taxiHomePresenterProvider;

  private MembersInjector<TaxiHomeFragment> taxiHomeFragmentMembersInjector;

  private DaggerTaxiHomeComponent(Builder builder) {
    // initialize runs once, inside the constructor, so every field below is set before inject()
    // can be called, and none is reassigned afterwards.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each adapter keeps its own copy of builder.appComponent, taken when the adapter is created.
    // get() calls the app component each time, and Preconditions.checkNotNull throws a
    // NullPointerException with this message if the call returns null. This adapter reads
    // getAccountRepository.
    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fills the BookingPresenter slot from getUserRepository. The same provider later goes to both
    // the presenter's members injector and its constructor.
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

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getCouponRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferenceUtilsProvider =
        new Factory<PreferenceUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after the five providers it takes, because it captures their current field values;
    // placing it above them would hand it null providers.
    this.taxiHomePresenterMembersInjector =
        TaxiHomePresenterMembersInjector.create(
            bookingPresenterProvider,
            passengerRepositoryProvider,
            orderRepositoryProvider,
            addressRepositoryProvider,
            preferenceUtilsProvider);

    // The view is the only binding drawn from the module rather than from the app component.
    this.taxiHomeViewProvider =
        TaxiHomeModule_ProvideViewFactory.create(builder.module);

    this.locationRepositoryProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeRepositoryProvider =
        new Factory<HomeRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after taxiHomePresenterMembersInjector and the view, location and home providers,
    // because it captures them. Each get() on it builds a new presenter.
    this.taxiHomePresenterProvider =
        TaxiHomePresenterFactory.create(
            taxiHomePresenterMembersInjector,
            taxiHomeViewProvider,
            locationRepositoryProvider,
            addressRepositoryProvider,
            passengerRepositoryProvider,
            orderRepositoryProvider,
            homeRepositoryProvider,
            bookingPresenterProvider);

    // The last step, because the fragment injector needs the presenter provider built just above.
    this.taxiHomeFragmentMembersInjector =
        TaxiHomeFragment_MembersInjector.create(
            passengerRepositoryProvider,
            taxiHomePresenterProvider);
  }

  @Override
  public void inject(TaxiHomeFragment home) {
    taxiHomeFragmentMembersInjector.injectMembers(home);
  }

  public static final class Builder {
    private TaxiHomeModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing module or app component fails here with an
     * IllegalStateException naming the unset class, not later during injection.
     */
    public TaxiHomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(TaxiHomeModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaxiHomeComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException. Calling a setter twice keeps the last
     * value.
     */
    public Builder setModule(TaxiHomeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
