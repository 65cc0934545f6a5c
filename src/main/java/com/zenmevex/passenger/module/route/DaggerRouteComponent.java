/*
 * Builds the object graph for the route screen and injects RouteFragment. Builder requires both a
 * RouteModule and an AppComponent. initialize then chains the providers. Repositories are read
 * from AppComponent on each request, and the RouteView comes from the module. RoutePresenter is
 * built from the view and OrderRepository, then receives its inherited fields. The fragment
 * injector combines the account repository with that presenter factory. Nothing is cached, so
 * every inject call creates a new presenter.
 */
package com.zenmevex.passenger.module.route;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerRouteComponent implements RouteComponent {
  private Provider<PassengerRepository> repositoryProvider;

  private Provider<BookingPresenter> apiProvider;

  private MembersInjector<RoutePresenter> presenterViewProvider;

  private Provider<RouteView> routeViewProvider;

  private Provider<OrderRepository> routeRepositoryProvider;

  private Provider<RoutePresenter> routePresenterProvider;

  private MembersInjector<RouteFragment> fragmentInjector;

  private DaggerRouteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the account repository from AppComponent on every get. A null result throws instead of
    // reaching an injected field.
    this.repositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent component;

      {
        this.component = builder.component;
      }

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(component.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiProvider = new Factory<BookingPresenter>() {
      private final AppComponent component;

      {
        this.component = builder.component;
      }

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Presenter member injection needs the user and account repositories, so both providers must
    // be assigned before this line.
    this.presenterViewProvider = RoutePresenter_MembersInjector.create(apiProvider, repositoryProvider);
    this.routeViewProvider = RouteViewProvider.create(builder.routeModule);
    this.routeRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent component;

      {
        this.component = builder.component;
      }

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(component.getTripRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters here: the presenter factory needs the members injector, the view provider and
    // the order repository provider already assigned.
    this.routePresenterProvider = RoutePresenter_Factory.create(presenterViewProvider, routeViewProvider, routeRepositoryProvider);
    // The same account repository provider feeds both the fragment and the presenter.
    this.fragmentInjector = RouteFragment_MembersInjector.create(repositoryProvider, routePresenterProvider);
  }

  @Override
  public void inject(RouteFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RouteModule routeModule;

    private AppComponent component;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory. A missing one throws IllegalStateException naming the
     * class, instead of failing later inside a provider.
     */
    public RouteComponent build() {
      if (routeModule == null) {
        throw new IllegalStateException(RouteModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouteComponent(this);
    }

    public Builder routeModule(RouteModule routeModule) {
      // Null is rejected at the setter, so build sees a missing module only when the setter was
      // never called.
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
