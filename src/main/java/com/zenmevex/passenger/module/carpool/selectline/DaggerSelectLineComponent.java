/*
 * Wires the select-line screen's dependencies. The Builder requires both a SelectLineModule and an
 * AppComponent before build succeeds. initialize creates providers in dependency order: factories
 * that fetch objects from the AppComponent, the view provider from the module, a members injector
 * and factory for the presenter, and last the fragment's members injector. inject hands the
 * fragment to that last injector. The AppComponent factories query the component again on every
 * get call.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectLineComponent implements SelectLineInjector {
  /**
   * Supplies the PassengerRepository obtained from getAccountRepository; the other providers below
   * are likewise named independently of what they hold.
   */
  private Provider<PassengerRepository> dataSourceProvider;

  private Provider<BookingPresenter> apiServiceProvider;

  private MembersInjector<SelectLinePresenter> repositoryProvider;

  private Provider<SelectLineView> presenterProvider;

  private Provider<CarpoolRepository> databaseProvider;

  private Provider<AddressRepository> cacheProvider;

  private Provider<SelectLinePresenter> viewPresenterProvider;

  private MembersInjector<SelectLineFragment> fragmentInjectorProvider;

  private DaggerSelectLineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dataSourceProvider = new Factory<PassengerRepository>() {
      // Each factory captures the AppComponent when initialize runs; later builder changes do not
      // reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        // A null returned by the component becomes an exception with this message at the moment
        // the value is requested.
        return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiServiceProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Fills a presenter's injected members from the BookingPresenter and PassengerRepository
    // providers; it must exist before the presenter factory that receives it.
    this.repositoryProvider =
        SelectLinePresenterMembersInjector.create(apiServiceProvider, dataSourceProvider);

    this.presenterProvider =
        SelectLineModuleProvideViewFactory.create(builder.presenterModule);
    this.databaseProvider = new Factory<CarpoolRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CarpoolRepository get() {
        return Preconditions.checkNotNull(appComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Builds the presenter from its members injector, the view from the module, the carpool and
    // address repositories and the BookingPresenter provider.
    this.viewPresenterProvider =
        SelectLinePresenterFactory.create(
            repositoryProvider,
            presenterProvider,
            databaseProvider,
            cacheProvider,
            apiServiceProvider);
    // Created last because it needs the presenter factory; it sets the fragment's
    // PassengerRepository and SelectLinePresenter.
    this.fragmentInjectorProvider =
        SelectLineFragmentMembersInjector.create(dataSourceProvider, viewPresenterProvider);
  }

  @Override
  public void inject(SelectLineFragment fragment) {
    fragmentInjectorProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectLineModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming whichever required dependency was not set.
     */
    public SelectLineInjector build() {
      if (presenterModule == null) {
        throw new IllegalStateException(SelectLineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectLineComponent(this);
    }

    public Builder setPresenterModule(SelectLineModule presenterModule) {
      // Rejects null as soon as it is passed in, instead of failing later in build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
