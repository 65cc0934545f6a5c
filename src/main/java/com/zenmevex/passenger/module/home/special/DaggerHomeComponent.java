/*
 * Assembles the objects SpecialHomeFragment needs. It wraps AppComponent getters in providers,
 * adds the view from a SpecialModule and builds a factory for SpecialHomePresenter. inject then
 * gives the fragment its account repository and a newly built presenter. Both modules must be set
 * on the Builder before build. initialize wires every provider once in the constructor, and each
 * provider calls back into the AppComponent on every get rather than caching a value.
 */
package com.zenmevex.passenger.module.home.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Supplies the account repository both to the presenter and to the fragment's base-class
   * injection.
   */
  private Provider<PassengerRepository> repositoryProvider;

  private Provider<BookingPresenter> cacheProvider;

  private Provider<OrderRepository> clientProvider;

  private Provider<AddressRepository> serviceProvider;

  private Provider<PreferenceUtils> schedulerProvider;

  private MembersInjector<SpecialHomePresenter> presenterFactory;

  private Provider<SpecialHomeView> viewFactory;

  private Provider<LocationRepository> dataProvider;

  private Provider<ConfigManager> databaseProvider;

  private Provider<HomeRepository> sessionProvider;

  private Provider<SpecialHomePresenter> presenterProvider;

  private MembersInjector<SpecialHomeFragment> injector;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory captures the AppComponent when initialize runs and calls its getter
    // on every get; a null from the getter throws instead of being injected.
    this.repositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.clientProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new Factory<PreferenceUtils>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public PreferenceUtils get() {
        return Preconditions.checkNotNull(appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // presenterFactory fills a presenter's members after construction; it is built from the same
    // providers that are later passed to the presenter's constructor.
    this.presenterFactory = SpecialFragmentInjector.create(cacheProvider, repositoryProvider, clientProvider, serviceProvider, schedulerProvider);
    // The view comes from the module, which holds the fragment itself.
    this.viewFactory = SpecialModule_ProvideViewFactory.create(builder.homeModule);
    this.dataProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.databaseProvider = new Factory<ConfigManager>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public ConfigManager get() {
        return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionProvider = new Factory<HomeRepository>() {
      private final AppComponent appComponent = builder.commonModule;

      @Override
      public HomeRepository get() {
        return Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters: presenterProvider needs presenterFactory, viewFactory and the providers above
    // to exist, and injector in turn needs presenterProvider.
    this.presenterProvider = SpecialPresenter_Factory.create(presenterFactory, viewFactory, dataProvider, serviceProvider, repositoryProvider, clientProvider, cacheProvider, databaseProvider, sessionProvider);
    // The fragment gets a fresh presenter on every inject, because the presenter factory builds a
    // new one on each get.
    this.injector = SpecialHomeFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(SpecialHomeFragment ignored) {
    // Despite its name, ignored is the fragment whose fields are filled.
    injector.injectMembers(ignored);
  }

  public static final class Builder {
    private SpecialModule homeModule;

    private AppComponent commonModule;

    private Builder() {
    }

    public HomeComponent build() {
      // build fails if either module is missing, so no fragment is injected from a half-set
      // builder.
      if (homeModule == null) {
        throw new IllegalStateException(SpecialModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder setHomeModule(SpecialModule homeModule) {
      // Setters reject null at once; calling one twice keeps the last value.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder setCommonModule(AppComponent commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
