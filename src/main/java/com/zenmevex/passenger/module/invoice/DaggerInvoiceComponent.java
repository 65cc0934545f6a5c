/*
 * Wires the invoice screen's objects together. The Builder collects an AppComponent and an
 * InvoiceModule, initialize turns them into a chain of providers, and inject hands a fragment to
 * the last link of that chain. Three providers fetch shared objects from the AppComponent, and one
 * reads the view from the module. These feed the presenter's member injector, then the presenter
 * factory, then the fragment injector. Each provider is built once per component, but each get
 * call asks its source again.
 */
package com.zenmevex.passenger.module.invoice;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent {
  /**
   * Supplies a PassengerRepository by calling getAccountRepository on the AppComponent at each
   * get, and is shared by the presenter injector and the fragment injector.
   */
  private Provider<PassengerRepository> appRepositoryProvider;

  private Provider<BookingPresenter> apiComponentProvider;

  private MembersInjector<InvoicePresenter> presenterInjector;

  private Provider<InvoiceView> viewProvider;

  private Provider<AccountRepository> walletServiceProvider;

  private Provider<InvoicePresenter> presenterProvider;

  private MembersInjector<InvoiceFragment> fragmentInjector;

  private DaggerInvoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies the AppComponent into its own field when built, so later
    // Builder changes do not reach it. A null from the component method becomes a
    // NullPointerException with the quoted message.
    this.appRepositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(applicationComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiComponentProvider = new Factory<BookingPresenter>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must come after both AppComponent providers it captures and before presenterProvider, which
    // receives it. Reordering these assignments would pass null providers along.
    this.presenterInjector = InvoicePresenterMembersInjector.create(apiComponentProvider, appRepositoryProvider);
    this.viewProvider = ProvideViewFactory.create(builder.invoiceModule);
    this.walletServiceProvider = new Factory<AccountRepository>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNull(applicationComponent.getRouteRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This factory keeps no instance, so each get builds a new InvoicePresenter.
    this.presenterProvider = InvoicePresenterFactory.create(presenterInjector, viewProvider, walletServiceProvider);
    this.fragmentInjector = InvoiceFragmentMembersInjector.create(appRepositoryProvider, presenterProvider);
  }

  @Override
  public void inject(InvoiceFragment invoiceFragment) {
    // Sets the fragment's account repository and a freshly built presenter.
    fragmentInjector.injectMembers(invoiceFragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    private InvoiceModule invoiceModule;

    private Builder() {
    }

    /**
     * Both parts are required. If both are missing, the InvoiceModule message is thrown because it
     * is checked first.
     */
    public InvoiceComponent build() {
      if (invoiceModule == null) {
        throw new IllegalStateException(InvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }

    public Builder invoiceModule(InvoiceModule invoiceModule) {
      // Rejects null at once, so build only fails for a setter that was never called.
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
