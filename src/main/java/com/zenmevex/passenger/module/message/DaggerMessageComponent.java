/*
 * Wires the message screen's object graph: the Builder needs both a MessageModule and an
 * AppComponent, then initialize chains providers from AppComponent getters and the module into a
 * presenter factory and a fragment injector. inject(fragment) is the only entry point and fills
 * the fragment's inherited repository and its presenter. Nothing is cached, so each injection
 * builds a new MessagePresenter.
 */
package com.zenmevex.passenger.module.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<PassengerRepository> serviceProvider;

  private Provider<BookingPresenter> httpServiceProvider;

  private MembersInjector<MessagePresenter> presenterInjector;

  private Provider<MessageView> viewProvider;

  private Provider<LocationRepository> messageRepositoryProvider;

  private Provider<AccountRepository> messagePageSourceProvider;

  private Provider<MessagePresenter> presenterProvider;

  private MembersInjector<MessageFragment> fragmentInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: presenterInjector and the repository providers must exist before
   * presenterProvider, and presenterProvider before fragmentInjector, since each create call
   * captures the providers given to it.
   */
  private void initialize(final Builder builder) {
    // Each call reads appComponent.getAccountRepository() afresh and fails with an exception if it
    // returns null.
    this.serviceProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Backed by appComponent.getUserRepository(), checked for null on every get.
    this.httpServiceProvider = new Factory<BookingPresenter>() {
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
    this.presenterInjector = MessagePresenter_MembersInjector.create(
        httpServiceProvider, serviceProvider);
    this.viewProvider = MessageModule_ProvideViewFactory.create(builder.module);
    // Supplies the presenter's repository argument from appComponent.getMessageRepository().
    this.messageRepositoryProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the presenter's pageSource argument from appComponent.getRouteRepository().
    this.messagePageSourceProvider = new Factory<AccountRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getRouteRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider = MessagePresenter_Factory.create(
        presenterInjector, viewProvider, messageRepositoryProvider, messagePageSourceProvider);
    // serviceProvider is shared, serving both the presenter's members and the fragment's members.
    this.fragmentInjector = MessageFragment_MembersInjector.create(
        serviceProvider, presenterProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    public MessageComponent build() {
      // Both inputs are required; missing either one fails at build time rather than at the first
      // injection.
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder module(MessageModule module) {
      // Null is rejected at set time, so build only has to check whether the setter was called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
