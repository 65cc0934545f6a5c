/*
 * Wires the privacy screen: a Builder takes a PrivacyViewWrapper module and an AppComponent,
 * build() refuses to continue unless both are set, and initialize chains the providers once. A
 * PrivacyPresenter2 is built from the module's provideView result and a ConfigManager from the
 * AppComponent. It is then member-injected with a BookingPresenter and a PassengerRepository, also
 * from the AppComponent. inject() assigns such a presenter to a PrivacyActivity, and since no
 * provider caches, each call builds a new presenter and asks the AppComponent again.
 */
package com.zenmevex.passenger.module.privacy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerPrivacyComponent implements PrivacyComponent {
  private Provider<PrivacyPresenter> providePresenterProvider;

  private Provider<ConfigManager> localStoreProvider;

  private MembersInjector<PrivacyPresenter2> privacyPresenterImplMembersInjector;

  private Provider<PrivacyPresenter2> privacyPresenterImplProvider;

  private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;

  private DaggerPrivacyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the module's provideView, typed as PrivacyPresenter, which becomes the first
    // constructor argument of PrivacyPresenter2.
    this.providePresenterProvider =
        PrivacyModule_ProvidePresenterFactory.create(builder.module);
    // The ConfigManager comes from getCarRepository; a null answer throws NullPointerException
    // when get() is called.
    this.localStoreProvider =
        new Factory<ConfigManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getCarRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // The two repository providers are anonymous factories passed straight to the injector, so
    // unlike localStoreProvider they are kept in no field.
    this.privacyPresenterImplMembersInjector =
        PrivacyPresenterImpl_MembersInjector.create(
                new Factory<BookingPresenter>() {
                  private final AppComponent appComponent = builder.appComponent;
                  @Override
                  public BookingPresenter get() {
                    return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                },
                new Factory<PassengerRepository>() {
                  private final AppComponent appComponent = builder.appComponent;
                  @Override
                  public PassengerRepository get() {
                    return Preconditions.checkNotNull(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                });
    // Must come after the injector, the module provider and localStoreProvider above, because
    // create stores those references as they are now.
    this.privacyPresenterImplProvider =
        PrivacyPresenterImpl_Factory.create(
            privacyPresenterImplMembersInjector, providePresenterProvider, localStoreProvider);
    // The activity needs only the presenter provider; every injection asks it for a new
    // PrivacyPresenter2.
    this.privacyActivityMembersInjector =
        PrivacyActivity_MembersInjector.create(privacyPresenterImplProvider);
  }

  @Override
  public void inject(PrivacyActivity privacyActivity) {
    privacyActivityMembersInjector.injectMembers(privacyActivity);
  }

  public static final class Builder {
    private PrivacyViewWrapper module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().privacyModule(w).build() throws IllegalStateException naming
     * AppComponent, because appComponent was never set.
     */
    public PrivacyComponent build() {
      if (module == null) {
        throw new IllegalStateException(PrivacyViewWrapper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivacyComponent(this);
    }

    /**
     * Sets the field named module; a null argument is rejected at once, before build() is reached.
     */
    public Builder privacyModule(PrivacyViewWrapper privacyModule) {
      this.module = Preconditions.checkNotNull(privacyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
