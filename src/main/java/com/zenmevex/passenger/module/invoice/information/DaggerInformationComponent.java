/*
 * Builds the object graph for the invoice screen. The builder requires both an AppComponent and an
 * InformationModule. initialize wraps their getters in providers that feed an InformationPresenter
 * factory and the fragment's member injector. inject then sets the fragment's account repository
 * and a newly built presenter. Providers are lazy, so nothing is fetched from the AppComponent
 * until inject runs.
 */
package com.zenmevex.passenger.module.invoice.information;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInformationComponent implements InformationComponent {
  private MembersInjector<InformationFragment> injector;

  private MembersInjector<InformationPresenter> presenterProvider;

  private Provider<BookingPresenter> userApiProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<InformationView> viewProvider;

  private Provider<AccountRepository> invoiceApiProvider;

  private Provider<InformationPresenter> presenter;

  private DaggerInformationComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get calls the AppComponent anew and rejects null, so a missing dependency fails at
    // injection rather than later in use.
    this.repositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                commonComponent.getAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userApiProvider =
        new Factory<BookingPresenter>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public BookingPresenter get() {
            return Preconditions.checkNotNull(
                commonComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created before presenter because the presenter factory takes it as its first argument;
    // assignments in initialize follow these dependencies.
    this.presenterProvider =
        InformationPresenterMembersInjector.create(userApiProvider, repositoryProvider);

    // Supplies the view held by the module, which is the fragment that built it.
    this.viewProvider = InformationViewFactory.create(builder.module);

    this.invoiceApiProvider =
        new Factory<AccountRepository>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public AccountRepository get() {
            return Preconditions.checkNotNull(
                commonComponent.getRouteRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenter =
        InformationPresenterFactory.create(
            presenterProvider, viewProvider, invoiceApiProvider, repositoryProvider);

    // Shares repositoryProvider with the presenter, so the fragment and presenter both draw their
    // repository from the same AppComponent method.
    this.injector =
        FragmentMembersInjector.create(repositoryProvider, presenter);
  }

  @Override
  public void inject(InformationFragment fragment) {
    // Every call builds a fresh presenter, since the presenter provider keeps no cached instance.
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent commonComponent;

    private InformationModule module;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one throws here, naming its type.
     */
    public InformationComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            InformationModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInformationComponent(this);
    }

    public Builder setModule(InformationModule module) {
      // Null is rejected at set time, so build sees null only for a setter never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonComponent(AppComponent appComponent) {
      this.commonComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
