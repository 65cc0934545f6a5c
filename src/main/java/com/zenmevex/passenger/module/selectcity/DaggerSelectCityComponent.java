/*
 * Builds the object graph for the city screen. The Builder collects a SelectCityModule and an
 * AppComponent, and initialize turns them into providers. Three providers pull shared objects from
 * the AppComponent and the module supplies the view. These feed the presenter factory, whose
 * output goes with the account repository into the fragment injector that inject uses. Both
 * Builder inputs must be set before build.
 */
package com.zenmevex.passenger.module.selectcity;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  /**
   * Supplies appComponent.getAccountRepository(). The presenter injector and the fragment injector
   * both use it.
   */
  private Provider<PassengerRepository> apiProvider;

  /**
   * Supplies appComponent.getUserRepository(), typed as BookingPresenter.
   */
  private Provider<BookingPresenter> dataServiceProvider;

  private Provider<PreferenceUtils> utilsProvider;

  private MembersInjector<SelectCityPresenter> presenterLazy;

  private Provider<SelectCityView> viewProvider;

  /**
   * Not cached, so every get builds a new presenter and each inject call gives the fragment a
   * fresh one.
   */
  private Provider<SelectCityPresenter> presenterProvider;

  private MembersInjector<SelectCityFragment> injectorLazy;

  private DaggerSelectCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiProvider =
        new Factory<PassengerRepository>() {
          // Each factory captures the AppComponent when initialize runs and queries it again on
          // every get, failing if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dataServiceProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.utilsProvider =
        new Factory<PreferenceUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters: the presenter injector and the view factory must exist before
    // presenterProvider, and presenterProvider must exist before injectorLazy.
    this.presenterLazy =
        SelectCityPresenter_MembersInjector.create(dataServiceProvider, apiProvider, utilsProvider);
    this.viewProvider = SelectCityModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider = SelectCityPresenter_Factory.create(presenterLazy, viewProvider);
    this.injectorLazy = SelectCityFragment_MembersInjector.create(apiProvider, presenterProvider);
  }

  @Override
  public void inject(SelectCityFragment fragment) {
    // Sets the fragment's account repository and presenter.
    injectorLazy.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectCityModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder selectCityModule(SelectCityModule selectCityModule) {
      // A null argument is rejected here, at once, rather than at build.
      this.module = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SelectCityComponent build() {
      // A missing input surfaces here as an IllegalStateException that names the class.
      if (module == null) {
        throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }
  }
}
