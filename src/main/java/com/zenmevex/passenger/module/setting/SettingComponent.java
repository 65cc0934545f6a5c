/*
 * Builds the object graph for the settings screen. Application-level repositories come from an
 * AppComponent and the SettingView comes from SettingModule. These feed a presenter factory whose
 * output is injected into SettingFragment. Field names do not match their types, so each provider
 * is described by what it returns.
 */
package com.zenmevex.passenger.module.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class SettingComponent implements SettingInjector {
  /**
   * Returns the PassengerRepository from appComponent.getAccountRepository(). The fragment, the
   * presenter constructor and the presenter's member injection all use it.
   */
  private Provider<PassengerRepository> userServiceProvider;

  /**
   * Returns a BookingPresenter from appComponent.getUserRepository().
   */
  private Provider<BookingPresenter> userPrefsProvider;

  private MembersInjector<SettingPresenter> presenterMembersInjector;

  private Provider<SettingView> viewProvider;

  private Provider<AddressRepository> sessionProvider;

  private Provider<SettingPresenter> presenterProvider;

  private MembersInjector<SettingFragment> fragmentMembersInjector;

  private SettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // None of these factories caches: every get() asks the AppComponent again and throws at once
    // on null.
    this.userServiceProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
            		this.appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userPrefsProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
            		this.appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Presenter member injection must exist before presenterProvider, which takes it as its first
    // argument.
    this.presenterMembersInjector =
        SettingPresenterMembersInjector.create(userPrefsProvider, userServiceProvider);

    this.viewProvider = SettingViewFactory.create(builder.settingModule);

    this.sessionProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
            		this.appComponent.getCouponRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is not scoped, so each get() builds a fresh SettingPresenter; inject calls it
    // once per fragment.
    this.presenterProvider =
        SettingPresenterFactory.create(
            presenterMembersInjector, viewProvider, userServiceProvider, sessionProvider, userPrefsProvider);

    this.fragmentMembersInjector =
        SettingFragmentMembersInjector.create(userServiceProvider, presenterProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its class.
     */
    public SettingInjector build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // Null is rejected here, before build runs.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
