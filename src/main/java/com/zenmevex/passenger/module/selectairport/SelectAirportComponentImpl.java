package com.zenmevex.passenger.module.selectairport;

import c.b.d_2;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.PassengerRepository;

import d.a.a_2;

public final class SelectAirportComponentImpl
    implements
      SelectAirportComponent {
  private a_2<BookingPresenter> addressRepositoryProvider;

  private a_2<ConfigManager> limitRepositoryProvider;

  private a_2<PassengerRepository> apiServiceProvider;

  private c.a_2<SelectAirportPresenter> presenterInjectorProvider;

  private a_2<SelectAirportView> viewProvider;

  private a_2<AddressRepository> addressDaoProvider;

  private a_2<SelectAirportPresenter> presenterProvider;

  private c.a_2<SelectAirportFragment> fragmentInjector;

  private SelectAirportComponentImpl(SelectAirportComponentBuilder builder) {

    configure(builder);
  }

  public static SelectAirportComponentBuilder builder() {
    return new SelectAirportComponentBuilder();
  }
  private void configure(final SelectAirportComponentBuilder builder) {
    this.apiServiceProvider = new c.b.b_2<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public PassengerRepository get() {
        return d_2.b(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.addressRepositoryProvider = new c.b.b_2<BookingPresenter>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public BookingPresenter get() {
        return d_2.b(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterInjectorProvider =
        SelectAirportPresenterMembersInjector.create(
            addressRepositoryProvider,apiServiceProvider);
    this.viewProvider =
        ProvideViewFactory.create(builder.presenterModule);
    this.addressDaoProvider = new c.b.b_2<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public AddressRepository get() {
        return d_2.b(
            appComponent.getCouponRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.limitRepositoryProvider = new c.b.b_2<ConfigManager>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public ConfigManager get() {
        return d_2.b(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        SelectAirportPresenterFactory.create(
            presenterInjectorProvider, viewProvider, addressDaoProvider, limitRepositoryProvider);this.fragmentInjector =
        FragmentMembersInjector.create(apiServiceProvider, presenterProvider);
  }

  @Override
  public void inject(SelectAirportFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class SelectAirportComponentBuilder {
    private SelectAirportModule presenterModule;

    private AppComponent appComponent;

    private SelectAirportComponentBuilder() {
    }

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
      this.presenterModule = d_2.a(presenterModule);
      return this;
    }

    public SelectAirportComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }
  }
}
