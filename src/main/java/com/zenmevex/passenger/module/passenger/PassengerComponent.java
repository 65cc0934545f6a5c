/*
 * Wires the passenger screen's dependencies. A Builder collects a PassengerModule and an
 * AppComponent, build() checks that both are set, and the constructor turns them into providers.
 * Three providers read repositories from the AppComponent on each get(), and one reads the view
 * from the module. These providers feed the presenter factory and the fragment injector. inject()
 * then fills a PassengerFragment through that chain.
 */
package com.zenmevex.passenger.module.passenger;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassengerComponent implements PassengerInjector {
  private Provider<PassengerRepository> dataSource;

  private Provider<BookingPresenter> apiService;

  private MembersInjector<PassengerPresenter> presenterInjector;

  private Provider<PassengerView> view;

  private Provider<AccountRepository> passengerService;

  private Provider<PassengerPresenter> presenter;

  private MembersInjector<PassengerFragment> fragmentInjector;

  private PassengerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds providers in dependency order: the two AppComponent-backed providers first, then the
   * presenter injector that needs them, then the view, the third repository provider, the
   * presenter factory and finally the fragment injector. Moving a step earlier would hand a
   * still-null field to the next factory.
   */
  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent again and throws NullPointerException if it returns null;
    // nothing is cached here.
    this.dataSource = new Factory<PassengerRepository>() {
      private final AppComponent appComponent;

      {
        appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiService = new Factory<BookingPresenter>() {
      private final AppComponent appComponent;

      {
        appComponent = builder.appComponent;
      }

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterInjector = PassengerPresenter_MembersInjector.create(apiService, dataSource);
    this.view = PassengerModule_ProvideViewFactory.create(builder.module);
    this.passengerService = new Factory<AccountRepository>() {
      private final AppComponent appComponent;

      {
        appComponent = builder.appComponent;
      }

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNull(appComponent.getRouteRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The fragment injector receives this factory itself, so each inject() call builds a fresh
    // presenter.
    this.presenter =
        PassengerPresenter_Factory.create(presenterInjector, view, dataSource, passengerService);
    this.fragmentInjector = PassengerFragment_MembersInjector.create(dataSource, presenter);
  }

  @Override
  public void inject(PassengerFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PassengerModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; build() throws IllegalStateException naming the missing one,
     * checking the module first.
     */
    public PassengerInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            PassengerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PassengerComponent(this);
    }

    /**
     * Rejects null at once, so build() fails only when a setter was never called.
     */
    public Builder module(PassengerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
