/*
 * Wires up the change-address screen. The builder requires a ChangeAddressModule and an
 * AppComponent, and initialize turns them into a chain of providers. Repositories are read from
 * the AppComponent on each get and the view comes from the module. The presenter factory combines
 * these with a members injector, and inject hands the fragment to the fragment injector, which
 * creates a new presenter for it.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerChangeAddressComponent implements ChangeAddressComponent {
  private Provider<PassengerRepository> cityDataProvider;

  private Provider<BookingPresenter> gatewayProvider;

  private Provider<ChangeAddressView> viewProvider;

  private Provider<AddressRepository> repositoryProvider;

  private MembersInjector<ChangeAddressPresenter> presenterInjector;

  private Provider<ChangeAddressPresenter> presenterProvider;

  private MembersInjector<ChangeAddressFragment> fragmentInjector;

  private DaggerChangeAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent once when it is created and calls the
    // AppComponent method on every get. It fails with a NullPointerException if that method
    // returns null.
    this.cityDataProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gatewayProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters: each provider passed to a create call must already be assigned, because the
    // factories keep the reference they receive, and a null would only fail later on get.
    this.presenterInjector = ChangeAddressPresenter_MembersInjector.create(gatewayProvider, cityDataProvider);
    this.viewProvider = ChangeAddressModule_ProvideViewFactory.create(builder.module);
    this.repositoryProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // cityDataProvider is shared: the same PassengerRepository provider feeds the presenter
    // constructor, the presenter injector and the fragment injector.
    this.presenterProvider = ChangeAddressPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider, cityDataProvider);
    this.fragmentInjector = ChangeAddressFragment_MembersInjector.create(cityDataProvider, presenterProvider);
  }

  @Override
  public void inject(ChangeAddressFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChangeAddressModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChangeAddressComponent build() {
      // Both parts are required. The setters already reject null, so these checks catch a part
      // that was never set.
      if (module == null) {
        throw new IllegalStateException(ChangeAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddressComponent(this);
    }

    public Builder module(ChangeAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
