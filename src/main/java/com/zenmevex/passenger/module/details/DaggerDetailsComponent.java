/*
 * Builds the object graph that injects a DetailsFragment. initialize chains providers: three
 * anonymous factories read values from the supplied AppComponent, and the DetailsModule supplies
 * the view. DetailsPresenter_Factory then constructs a DetailsPresenter from the view and one
 * AppComponent value and field-injects two more. DetailsFragment_MembersInjector gives the
 * fragment one AppComponent value plus a presenter. No provider here caches, so each inject call
 * builds a new DetailsPresenter and asks the AppComponent again. Instances come only from
 * Builder.build, which requires both inputs first.
 */
package com.zenmevex.passenger.module.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class DaggerDetailsComponent implements DetailsComponent {
  private Provider<PassengerRepository> apiProvider;

  private Provider<BookingPresenter> serviceProvider;

  private MembersInjector<DetailsPresenter> presenterProvider;

  private Provider<DetailsView> viewProvider;

  private Provider<AccountRepository> repositoryProvider;

  private Provider<DetailsPresenter> presenterFactoryProvider;

  private MembersInjector<DetailsFragment> membersInjector;

  private DaggerDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from fields assigned above it, so moving a line
   * above the fields it reads would pass null into that create call.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is read from the builder once, when the factory is created; each get()
    // calls getAccountRepository() again and throws NullPointerException through checkNotNull if
    // it returns null.
    this.apiProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appModule;
      }

      @Override
      public PassengerRepository get() {
        return
            Preconditions.checkNotNull(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appModule;
          }

          @Override
          public BookingPresenter get() {
            return
                Preconditions.checkNotNull(
                    appComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs serviceProvider and apiProvider to be set already; the injector it returns fills the
    // presenter's inherited fields after construction.
    this.presenterProvider = DetailsPresenter_MembersInjector.create(serviceProvider, apiProvider);

    this.viewProvider = DetailsModule_ProvideViewFactory.create(builder.detailsModule);

    this.repositoryProvider =
        new Factory<AccountRepository>() {
        private final AppComponent appComponent;

        {
          this.appComponent = builder.appModule;
        }

        @Override
        public AccountRepository get() {
          return
              Preconditions.checkNotNull(
                  appComponent.getRouteRepository(),
                  "Cannot return null from a non-@Nullable component method");
        }
      };

    // Every get() on this provider constructs a new DetailsPresenter and then runs
    // presenterProvider on it.
    this.presenterFactoryProvider =
        DetailsPresenter_Factory.create(presenterProvider, viewProvider, repositoryProvider);

    // apiProvider is shared with the presenter injector, so the fragment and its presenter both
    // receive values from getAccountRepository().
    this.membersInjector = DetailsFragment_MembersInjector.create(apiProvider, presenterFactoryProvider);
  }

  @Override
  public void inject(DetailsFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailsModule detailsModule;

    private AppComponent appModule;

    private Builder() {}

    /**
     * Both setters must run before build, or it throws IllegalStateException naming the missing
     * input; for example, never calling appModule gives the AppComponent canonical name followed
     * by "must be set".
     */
    public DetailsComponent build() {
      if (detailsModule == null) {
        throw new IllegalStateException(DetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsComponent(this);
    }

    /**
     * Null is rejected here, at the setter, so a missing module fails before build is reached.
     */
    public Builder detailsModule(DetailsModule detailsModule) {
      this.detailsModule = Preconditions.checkNotNull(detailsModule);
      return this;
    }

    public Builder appModule(AppComponent appComponent) {
      this.appModule = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
