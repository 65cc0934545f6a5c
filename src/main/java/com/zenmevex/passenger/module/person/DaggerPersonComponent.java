/*
 * Wires the person screen's objects: a Builder collects a PersonModule and an AppComponent,
 * build() refuses to continue unless both are set, and the constructor runs initialize once to
 * chain the providers. The repository providers ask the AppComponent on every get(). The presenter
 * factory combines the module's view with the repository and then runs member injection. inject()
 * hands a PersonFragment to the fragment injector, which pulls from those providers. No provider
 * caches its result, so each inject call builds a new PersonPresenter.
 */
package com.zenmevex.passenger.module.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;

import javax.inject.Provider;

public final class DaggerPersonComponent implements PersonComponent {
  private Provider<PassengerRepository> passengerServiceProvider;

  private MembersInjector<PersonPresenter> personPresenterMembersInjector;

  private Provider<BookingPresenter> userServiceProvider;

  private Provider<PersonView> provideViewProvider;

  private Provider<PersonPresenter> personPresenterProvider;

  private MembersInjector<PersonFragment> personFragmentMembersInjector;

  private DaggerPersonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again, and checkNotNull turns a null answer into a
    // NullPointerException here instead of letting null flow into the presenter or fragment.
    this.passengerServiceProvider =
            new Factory<PassengerRepository>() {
              // Read from the builder once, when initialize runs, so later changes to the builder
              // do not reach this factory.
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public PassengerRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getAccountRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };
    this.userServiceProvider =
    new Factory<BookingPresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BookingPresenter get() {
        return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both repository providers must already be assigned at this point, because create stores the
    // provider references as they are now.
    this.personPresenterMembersInjector = PersonPresenter_MembersInjector.create(userServiceProvider, this.passengerServiceProvider);

    // Depends on builder.personModule, which build() has already checked is non-null.
    this.provideViewProvider = PersonModule_ProvideViewFactory.create(builder.personModule);
    // Each get() builds the presenter from the view provider and passengerServiceProvider, then
    // applies personPresenterMembersInjector, so the injector and the view provider have to be
    // built before this line.
    this.personPresenterProvider =
        PersonPresenter_Factory.create(
            personPresenterMembersInjector,
            provideViewProvider,
            this.passengerServiceProvider);

    // The same passengerServiceProvider instance feeds the fragment, the presenter constructor and
    // the presenter injector.
    this.personFragmentMembersInjector =
        PersonFragment_MembersInjector.create(passengerServiceProvider, this.personPresenterProvider);
  }

  @Override
  public void inject(PersonFragment personFragment) {
    // Fills the repository first and then the presenter, which creates a new PersonPresenter on
    // every call.
    personFragmentMembersInjector.injectMembers(personFragment);
  }

  public static final class Builder {
    private PersonModule personModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(c).build() throws IllegalStateException naming
     * PersonModule's fully qualified class name, because personModule was never set.
     */
    public PersonComponent build() {
      if (personModule == null) {
        throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonComponent(this);
    }

    public Builder personModule(PersonModule personModule) {
      // Setters reject null at once with NullPointerException, so the checks in build() only catch
      // a setter that was never called.
      this.personModule = Preconditions.checkNotNull(personModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
