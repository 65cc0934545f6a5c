/*
 * Builds the object graph for the emergency-contact screen. The builder collects an
 * EmergencyViewModule and an AppComponent, build() checks both, and initialize() turns them into a
 * chain of providers. Three anonymous factories ask the AppComponent for a repository on every
 * get() and reject null, and the view provider reads from the module. These feed the presenter's
 * members injector and factory, which in turn feed the fragment injector, so inject() fills the
 * fragment's base repository and a freshly built presenter.
 */
package com.zenmevex.passenger.module.security.emergency;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmergencyComponent implements EmergencyComponent {
  private Provider<PassengerRepository> repositoryProvider;

  private Provider<BookingPresenter> networkProvider;

  private MembersInjector<EmergencyPresenter> presenterMembersInjector;

  private Provider<EmergencyView> viewProvider;

  private Provider<AccountRepository> apiProvider;

  private Provider<EmergencyPresenter> presenterProvider;

  private MembersInjector<EmergencyFragment> emergencyFragmentMembersInjector;

  private DaggerEmergencyComponent(EmergencyComponentBuilder builder) {
    initialize(builder);
  }

  public static EmergencyComponentBuilder builder() {
    return new EmergencyComponentBuilder();
  }

  /**
   * The order matters: the create() calls below store the provider references they receive, so
   * each provider must be assigned before it is passed on or a null would be captured.
   */
  private void initialize(EmergencyComponentBuilder builder) {
    this.repositoryProvider = new Factory<PassengerRepository>() {
      // Copied into the factory so that each get() asks the AppComponent again; this factory
      // itself caches nothing.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Filled from getUserRepository() and passed as the first argument of the presenter's members
    // injector, which hands it to injectUserRepository.
    this.networkProvider = new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector =
        EmergencyPresenter_MembersInjector.create(networkProvider, repositoryProvider);
    this.viewProvider = EmergencyViewModule_ProvideViewFactory.create(builder.viewModule);
    // Supplies the constructor argument of EmergencyPresenter, read from getRouteRepository().
    this.apiProvider = new Factory<AccountRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getRouteRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each get() builds a new presenter and then runs the members injector on it, so no presenter
    // is shared between injections.
    this.presenterProvider =
        EmergencyPresenter_Factory.create(presenterMembersInjector, viewProvider, apiProvider);
    this.emergencyFragmentMembersInjector =
        EmergencyFragmentMembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(EmergencyFragment fragment) {
    emergencyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class EmergencyComponentBuilder {
    private EmergencyViewModule viewModule;

    private AppComponent appComponent;

    private EmergencyComponentBuilder() {}

    public EmergencyComponent build() {
      // Both inputs are required; a missing one fails here with IllegalStateException naming its
      // type.
      if (viewModule == null) {
        throw new IllegalStateException(EmergencyViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmergencyComponent(this);
    }

    public EmergencyComponentBuilder viewModule(EmergencyViewModule viewModule) {
      // Null is rejected at the setter, so build() only sees null when the setter was never
      // called.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public EmergencyComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
