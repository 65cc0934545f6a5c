/*
 * Assembles the coupon screen's dependencies from an AppComponent and a CouponModule. It wraps app
 * component getters in providers and builds a CouponPresenter provider from them and the module's
 * view. It then injects a CouponFragment with a PassengerRepository and that presenter.
 * Builder.build requires both inputs, and initialize creates the providers in the order their
 * consumers need them.
 */
package com.zenmevex.passenger.module.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class CouponComponentImpl implements CouponComponent {
  private Provider<PassengerRepository> dataRepositoryProvider;

  private Provider<BookingPresenter> apiServiceProvider;

  private dagger.MembersInjector<CouponPresenter> presenterMembersInjector;

  private Provider<CouponView> viewProvider;

  private Provider<AccountRepository> dataSourceProvider;

  private Provider<CouponPresenter> presenterProvider;

  private dagger.MembersInjector<CouponFragment> fragmentMembersInjector;

  private CouponComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory keeps its own copy of builder.appComponent and calls the app
    // component on every get(); a null result raises NullPointerException with the message shown.
    this.dataRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiServiceProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the two providers assigned just above; assigning this first would hand create null
    // references.
    this.presenterMembersInjector =
        CouponPresenterMembersInjector.create(apiServiceProvider, dataRepositoryProvider);

    this.viewProvider = CouponModuleProvideViewFactory.create(builder.couponModule);

    // The presenter's AccountRepository is whatever the app component's getRouteRepository
    // returns.
    this.dataSourceProvider =
        new Factory<AccountRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRouteRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get() on this provider builds a new CouponPresenter with a fresh view and data source,
    // then fills its base fields through presenterMembersInjector.
    this.presenterProvider =
        CouponPresenterFactory.create(presenterMembersInjector, viewProvider, dataSourceProvider);

    // The fragment receives the same PassengerRepository provider that feeds the presenter's
    // members injector.
    this.fragmentMembersInjector =
        CouponFragmentMembersInjector.create(this.dataRepositoryProvider, this.presenterProvider);
  }

  /**
   * Each call injects anew, so calling it twice on one fragment gives the fragment a second,
   * separate presenter.
   */
  @Override
  public void inject(CouponFragment couponFragment) {
    fragmentMembersInjector.injectMembers(couponFragment);
  }

  /**
   * Both setters reject null at once; build reports a skipped setter with IllegalStateException
   * naming the missing class.
   */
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
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
