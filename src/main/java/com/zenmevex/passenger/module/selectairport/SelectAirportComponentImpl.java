/*
 * Wires the airport-selection screen's object graph. A builder collects a SelectAirportModule and
 * an AppComponent, configure turns them into providers, and inject pushes a presenter and a
 * repository into a fragment. Four providers forward to AppComponent methods and the view comes
 * from the module. The presenter factory combines these with a members injector for the
 * presenter's base fields. Nothing is cached, so each inject call builds a fresh presenter.
 */
package com.zenmevex.passenger.module.selectairport;

import dagger.MembersInjector;
import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class SelectAirportComponentImpl
    implements
      SelectAirportComponent {
  private Provider<BookingPresenter> addressRepositoryProvider;

  private Provider<ConfigManager> limitRepositoryProvider;

  private Provider<PassengerRepository> apiServiceProvider;

  private MembersInjector<SelectAirportPresenter> presenterInjectorProvider;

  private Provider<SelectAirportView> viewProvider;

  private Provider<AddressRepository> addressDaoProvider;

  private Provider<SelectAirportPresenter> presenterProvider;

  private MembersInjector<SelectAirportFragment> fragmentInjector;

  /**
   * Only the builder calls this, after build has checked that both inputs are set.
   */
  private SelectAirportComponentImpl(SelectAirportComponentBuilder builder) {

    configure(builder);
  }

  public static SelectAirportComponentBuilder builder() {
    return new SelectAirportComponentBuilder();
  }
  /**
   * Order matters here: each provider must be assigned before it is passed to a create call, or
   * that factory would capture null. presenterProvider needs the four providers and the presenter
   * injector above it, and fragmentInjector needs presenterProvider.
   */
  private void configure(final SelectAirportComponentBuilder builder) {
    // Re-queries the AppComponent on every get and throws NullPointerException if it returns null;
    // the three factories below follow the same pattern.
    this.apiServiceProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.addressRepositoryProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Feeds addressRepositoryProvider and apiServiceProvider into the presenter's base-class field
    // injection.
    this.presenterInjectorProvider =
        SelectAirportPresenterMembersInjector.create(
            addressRepositoryProvider,apiServiceProvider);
    this.viewProvider =
        ProvideViewFactory.create(builder.presenterModule);
    this.addressDaoProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getCouponRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.limitRepositoryProvider = new Factory<ConfigManager>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public ConfigManager get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        SelectAirportPresenterFactory.create(
            presenterInjectorProvider, viewProvider, addressDaoProvider, limitRepositoryProvider);this.fragmentInjector =
        FragmentMembersInjector.create(apiServiceProvider, presenterProvider);
  }

  /**
   * Runs the fragment injector once per call; the fragment calls this from onAttach.
   */
  @Override
  public void inject(SelectAirportFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class SelectAirportComponentBuilder {
    private SelectAirportModule presenterModule;

    private AppComponent appComponent;

    private SelectAirportComponentBuilder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type, so configure never sees a
     * null module or component.
     */
    public SelectAirportComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            SelectAirportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectAirportComponentImpl(this);
    }

    public SelectAirportComponentBuilder presenterModule(SelectAirportModule presenterModule) {
      // A null argument throws NullPointerException at once rather than later in build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public SelectAirportComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
