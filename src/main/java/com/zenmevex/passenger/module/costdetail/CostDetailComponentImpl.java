/*
 * Wires the cost detail screen's object graph. It builds providers that pull repositories and a
 * BookingPresenter from an AppComponent, and combines them with the CostDetailModule's view into a
 * CostDetailPresenter provider that is used to fill a CostDetailFragment. A Builder must receive
 * both the module and the app component before build. build runs initialize once, which creates
 * each provider in the order its consumers need it. After construction, inject is the only entry
 * point, and it hands the fragment to the fragment members injector.
 */
package com.zenmevex.passenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class CostDetailComponentImpl implements CostDetailComponent {
  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<BookingPresenter> bookingPresenterProvider;

  private dagger.MembersInjector<CostDetailPresenter> presenterMembersInjector;

  private Provider<CostDetailView> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<CostDetailPresenter> presenterProvider;

  private dagger.MembersInjector<CostDetailFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * and the app component are set.
   */
  private CostDetailComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own field when it is created,
    // and keeps no cached value. Every get() therefore asks the app component again, and a null
    // answer throws NullPointerException with the message shown instead of passing null on.
    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bookingPresenterProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers passed here must already be assigned above; create stores the references it
    // is given, so building this first would capture nulls.
    this.presenterMembersInjector =
        CostDetailPresenterMembersInjector.create(bookingPresenterProvider, passengerRepositoryProvider);

    // The view comes from the module given to the builder, so the presenter reports to whatever
    // view that module was built with.
    this.viewProvider = CostDetailModuleProvideViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs the members injector, view, order and carpool providers, so it is built after all
    // four; the presenter it yields is the one placed in the fragment.
    this.presenterProvider =
        CostDetailPresenterFactory.create(
            presenterMembersInjector, viewProvider, orderRepositoryProvider, carpoolRepositoryProvider);

    // The fragment gets the same passengerRepositoryProvider that feeds the presenter's members
    // injector, plus the presenter provider.
    this.fragmentMembersInjector =
        CostDetailFragmentMembersInjector.create(this.passengerRepositoryProvider, this.presenterProvider);
  }

  /**
   * Each call runs the fragment members injector once on the given fragment, setting its fields
   * from the providers built in initialize.
   */
  @Override
  public void inject(CostDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, so a missing input can
   * only come from skipping a setter, and build reports that with IllegalStateException naming the
   * missing class.
   */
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
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
