/*
 * Builds a PersonPresenter from the current view and repository in its providers, then runs the
 * members injector on the new instance before returning it. Nothing is cached, so each get()
 * yields a separate presenter.
 */
package com.zenmevex.passenger.module.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
    private final MembersInjector<PersonPresenter> membersInjector;

    private final Provider<PersonView> viewProvider;

    private final Provider<PassengerRepository> passengerServiceProvider;

    public PersonPresenter_Factory(
            MembersInjector<PersonPresenter> membersInjector,
            Provider<PersonView> viewProvider,
            Provider<PassengerRepository> passengerServiceProvider) {

        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.passengerServiceProvider = passengerServiceProvider;
    }

    @Override
    public PersonPresenter get() {
        // The constructor arguments are resolved first, so a null view fails inside the view
        // factory before any injection; MembersInjectors.injectMembers returns the same instance
        // once its members are filled.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PersonPresenter(viewProvider.get(), passengerServiceProvider.get()));
    }

    /**
     * DaggerPersonComponent calls this with the injector and the view provider it built just
     * before.
     */
    public static Factory<PersonPresenter> create(
            MembersInjector<PersonPresenter> membersInjector,
            Provider<PersonView> viewProvider,
            Provider<PassengerRepository> passengerServiceProvider) {
        return new PersonPresenter_Factory(membersInjector, viewProvider, passengerServiceProvider);
    }
}
