/*
 * Wires the send-word screen's objects. build() requires both a SendWordModule and an
 * AppComponent. initialize then creates repository providers that query the AppComponent on every
 * get(), a provider for the module's view, a presenter factory and the fragment injector. inject()
 * sets the fragment's account repository and a presenter, and every injection gets a newly
 * constructed SendWordPresenter because the factory does not cache.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendWordComponent implements SendWordComponent {
  /**
   * Supplies the PassengerRepository from getAccountRepository; both the presenter injector and
   * the fragment injector use it.
   */
  private Provider<PassengerRepository> apiProvider;

  /**
   * Supplies the BookingPresenter from getUserRepository; only the presenter injector uses it.
   */
  private Provider<BookingPresenter> repositoryProvider;

  private MembersInjector<SendWordPresenter> presenterInjector;

  /**
   * Supplies the HomeRepository from getLocationRepository, which becomes the presenter's
   * constructor argument.
   */
  private Provider<HomeRepository> dataSourceProvider;

  private Provider<SendWordView> moduleProvider;

  private Provider<SendWordPresenter> presenterFactory;

  private MembersInjector<SendWordFragment> fragmentInjector;

  private DaggerSendWordComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. presenterInjector needs repositoryProvider and apiProvider,
   * presenterFactory needs presenterInjector, dataSourceProvider and moduleProvider, and
   * fragmentInjector needs presenterFactory. Moving any assignment earlier would hand null
   * providers to the later ones.
   */
  private void initialize(final Builder builder) {

    this.apiProvider =
      new Factory<PassengerRepository>() {
            private final AppComponent appComponent;

            {
                // Keeps the component once; get() asks it again on every call, so nothing is
                // cached here.
                this.appComponent = builder.appComponent;
            }
        @Override
        public PassengerRepository get() {
          // If the AppComponent returns null, this throws NullPointerException with the message
          // instead of passing null on.
          return Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
        }
      };

    this.repositoryProvider =
       new Factory<BookingPresenter>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }
        @Override
        public BookingPresenter get() {
          return Preconditions.checkNotNull(
                  appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
        }
      };

    this.presenterInjector =
      SendWordPresenter_MembersInjector.create(
          repositoryProvider,
          apiProvider);

    this.dataSourceProvider =
      new Factory<HomeRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }
        @Override
        public HomeRepository get() {
          return Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method");
        }
      };

    this.moduleProvider = SendWordModule_ProvideViewFactory.create(builder.sendWordModule);

    this.presenterFactory = SendWordPresenter_Factory.create(presenterInjector, dataSourceProvider, moduleProvider);

    this.fragmentInjector =
      SendWordFragment_MembersInjector.create(
          apiProvider,
          presenterFactory);
  }

  @Override
  public void inject(SendWordFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SendWordModule sendWordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or component throws IllegalStateException naming its class, before any
     * provider is made.
     */
    public SendWordComponent build() {
      if (sendWordModule == null) {
        throw new IllegalStateException(SendWordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendWordComponent(this);
    }

    public Builder sendWordModule(SendWordModule sendWordModule) {
      // Null is rejected when the setter runs, so build() only has to check for fields that were
      // never set.
      this.sendWordModule = Preconditions.checkNotNull(sendWordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
