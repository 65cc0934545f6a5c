/*
 * Dagger component that wires the wallet screen: the Builder collects a WalletModule and an
 * AppComponent, initialize chains providers for the repositories, the view and the presenter, and
 * inject applies them to a WalletFragment. Repositories come from AppComponent on every get call,
 * the view from the module, and each injection builds a new WalletPresenter through
 * WalletPresenter_Factory.
 */
package com.zenmevex.passenger.module.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class DaggerWalletComponent implements WalletComponent {
  private Provider<PassengerRepository> apiService;

  private Provider<BookingPresenter> dataService;

  private MembersInjector<WalletPresenter> presenterLazy;

  private Provider<WalletView> viewProvider;

  private Provider<AccountRepository> walletRepository;

  private Provider<WalletPresenter> presenterProvider;

  private MembersInjector<WalletFragment> fragmentInjector;

  /**
   * Private so that instances only come from Builder.build, which has already checked that both
   * dependencies are present.
   */
  private DaggerWalletComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: presenterLazy needs dataService and apiService, presenterProvider needs
   * presenterLazy, viewProvider and walletRepository, and fragmentInjector needs apiService and
   * presenterProvider, so each provider must be assigned before the next one reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiService =
        new Factory<PassengerRepository>() {
          // Captures the AppComponent at initialize time; later changes to the builder do not
          // reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // If the app component hands back null, checkNotNull throws a NullPointerException
            // with this message instead of letting null flow into the presenter or fragment.
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataService =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Unscoped, so every presenter built later receives values freshly fetched through these two
    // providers.
    this.presenterLazy = WalletPresenter_MembersInjector.create(dataService, apiService);

    this.viewProvider = WalletModule_ProvideWalletViewFactory.create(builder.walletModule);

    this.walletRepository =
        new Factory<AccountRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRouteRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider = WalletPresenter_Factory.create(presenterLazy, viewProvider, walletRepository);

    this.fragmentInjector = WalletFragment_MembersInjector.create(apiService, presenterProvider);
  }

  @Override
  public void inject(WalletFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing class, so a component is never
     * built with either dependency absent.
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    /**
     * Rejects null at the moment it is passed in, so build only has to check whether the setter
     * was called.
     */
    public Builder walletModule(WalletModule walletModule) {
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
