/*
 * Builds the goods-address object graph from a GoodsAddressModule and an AppComponent collected by
 * the Builder. initialize wires the providers in dependency order. Most providers are anonymous
 * classes that call an AppComponent getter on every get, so they read from the shared component
 * rather than holding a value. The presenter factory combines the module's view, four
 * AppComponent-backed providers and a members injector. The fragment injector takes that factory,
 * so each inject call gives the fragment a newly built presenter.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class DaggerGoodsAddressComponent implements GoodsAddressComponent {
  /**
   * Builds a new presenter on every get; nothing in this graph caches it.
   */
  private Provider<GoodsAddressPresenter> presenterFactory;

  private DaggerGoodsAddressComponent(Builder builder) {
    // The constructor is private, so instances come only from Builder.build, which has already
    // checked both inputs.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider copies builder.commonComponent into its own field, so it keeps
    // working after the Builder is discarded.
    this.repositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public PassengerRepository get() {
        // The component's result is passed through Preconditions.checkNotNull together with a message about non-null
        // component methods before it is returned.
        return Preconditions.checkNotNull(commonComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // routeStateProvider is assigned inside this call so it exists before presenterFactory needs
    // it; repositoryProvider was built just above for the same reason.
    this.presenterProvider = GoodsAddressPresenter_MembersInjector.create(this.routeStateProvider = new Factory<BookingPresenter>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(commonComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }, repositoryProvider);
    this.viewProvider = GoodsAddressModule_ProvideViewFactory.create(builder.module);
    this.historyRepositoryProvider = new Factory<CarpoolRepository>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public CarpoolRepository get() {
        return Preconditions.checkNotNull(commonComponent.getWalletRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.addressRepositoryProvider = new Factory<AddressRepository>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(commonComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.storeProvider = new Factory<PreferenceUtils>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public PreferenceUtils get() {
        return Preconditions.checkNotNull(commonComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Runs only after every provider it takes has been assigned; moving it earlier would hand the
    // factory null providers.
    this.presenterFactory = GoodsAddressPresenter_Factory.create(presenterProvider, viewProvider, routeStateProvider, historyRepositoryProvider, addressRepositoryProvider, storeProvider);
    // Comes last because it needs presenterFactory.
    this.injector = GoodsAddressFragment_MembersInjector.create(repositoryProvider, presenterFactory);
  }

  private Provider<PassengerRepository> repositoryProvider;

  private MembersInjector<GoodsAddressPresenter> presenterProvider;

  private Provider<GoodsAddressView> viewProvider;

  private Provider<BookingPresenter> routeStateProvider;

  private Provider<CarpoolRepository> historyRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<PreferenceUtils> storeProvider;

  private MembersInjector<GoodsAddressFragment> injector;

  @Override
  public void inject(GoodsAddressFragment fragment) {
    // Each call injects one fragment; the component keeps no reference to it.
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodsAddressModule module;

    private AppComponent commonComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory, and build fails at once with the missing type's name instead of
     * leaving the failure to the first injection.
     */
    public GoodsAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(GoodsAddressModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsAddressComponent(this);
    }

    public Builder module(GoodsAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder commonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
