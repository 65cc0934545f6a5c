/*
 * Builds the dependency graph for the help page. A Builder collects a NeedHelpModule and an
 * AppComponent, build() checks that both are set, and the constructor wires every provider once
 * through initialize. Each repository provider is a Factory that asks the AppComponent on every
 * get() and rejects a null result. These providers feed NeedHelpPresenter_Factory and the
 * presenter's members injector, and inject() then hands the fragment its account repository and
 * presenter. The fields are only written during initialize, so inject is meant to be called on a
 * component returned by build().
 */
package com.zenmevex.passenger.module.needhelp;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNeedHelpComponent implements NeedHelpComponent {
  /**
   * Shared by three consumers: the presenter members injector, the presenter factory and the
   * fragment members injector. It must be assigned before any of them is created.
   */
  private Provider<PassengerRepository> accountProvider;

  private MembersInjector<NeedHelpPresenter> presenterMembersInjector;

  /**
   * Assigned inside the argument list of the presenter members-injector call rather than on its
   * own line, and used only there.
   */
  private Provider<BookingPresenter> trackerProvider;

  private Provider<NeedHelpView> viewProvider;

  private Provider<HomeRepository> tagRepositoryProvider;

  private Provider<OrderRepository> commentRepositoryProvider;

  private Provider<ConfigManager> sessionProvider;

  private Provider<CarpoolRepository> fileRepositoryProvider;

  /**
   * NeedHelpPresenter_Factory is not wrapped in any caching provider, so each get() builds a new
   * presenter.
   */
  private Provider<NeedHelpPresenter> presenterProvider;

  private MembersInjector<NeedHelpFragment> fragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerNeedHelpComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: accountProvider and trackerProvider are built before the injectors and the
   * factory that capture them, because those receive the provider objects themselves.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.accountProvider =
        new Factory<PassengerRepository>() {
          // Copied from the builder in an instance initializer, so a later setter call on the same
          // Builder does not reach this factory.
          private final AppComponent appComponent;

          {
            this.appComponent = builder.commonComponent;
          }

          @Override
          public PassengerRepository get() {
            // The AppComponent is asked on every get(). A null from it throws NullPointerException
            // with this message instead of being passed on.
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter members injector fills the BasePresenter fields. It uses a BookingPresenter
    // provider that reads getUserRepository, plus the shared account provider.
    this.presenterMembersInjector =
        NeedHelpPresenter_MembersInjector.create(
            trackerProvider =
                new Factory<BookingPresenter>() {
                  private final AppComponent appComponent;

                  {
                    this.appComponent = builder.commonComponent;
                  }

                  @Override
                  public BookingPresenter get() {
                    return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                },
            accountProvider);

    // The view comes from the NeedHelpModule held by the builder, which build() has already
    // checked is non-null.
    this.viewProvider = NeedHelpModule_ProvideViewFactory.create(builder.needHelpModule);

    // Works like the account factory, but the field name and the AppComponent getter differ:
    // tagRepositoryProvider calls getLocationRepository.
    this.tagRepositoryProvider =
        new Factory<HomeRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.commonComponent;
          }

          @Override
          public HomeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commentRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.commonComponent;
          }

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // sessionProvider supplies a ConfigManager from getCarRepository, with the same null check.
    this.sessionProvider =
        new Factory<ConfigManager>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.commonComponent;
          }

          @Override
          public ConfigManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fileRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.commonComponent;
          }

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getWalletRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order must match NeedHelpPresenter_Factory.create: the injector, then the view,
    // tag, comment, session, file and account providers.
    this.presenterProvider =
        NeedHelpPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            tagRepositoryProvider,
            commentRepositoryProvider,
            sessionProvider,
            fileRepositoryProvider,
            accountProvider);

    // The fragment receives the account repository provider and the presenter provider.
    this.fragmentMembersInjector =
        NeedHelpFragment_MembersInjector.create(accountProvider, presenterProvider);
  }

  @Override
  public void inject(NeedHelpFragment needHelpFragment) {
    fragmentMembersInjector.injectMembers(needHelpFragment);
  }

  public static final class Builder {
    private NeedHelpModule needHelpModule;

    private AppComponent commonComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when either setter was never called.
     * The setters themselves reject null arguments at once.
     */
    public NeedHelpComponent build() {
      if (needHelpModule == null) {
        throw new IllegalStateException(NeedHelpModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedHelpComponent(this);
    }

    public Builder setNeedHelpModule(NeedHelpModule needHelpModule) {
      // checkNotNull throws at this call, so a null module is reported here rather than later in
      // build().
      this.needHelpModule = Preconditions.checkNotNull(needHelpModule);
      return this;
    }

    public Builder setCommonComponent(AppComponent appComponent) {
      this.commonComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
