/*
 * Sets a MenuFragment's injected fields: the account repository through the base class's injector,
 * and the presenter field from its provider. DaggerMenuComponent creates it and calls
 * injectMembers from inject.
 */
package com.zenmevex.passenger.module.home.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {

    private final Provider<PassengerRepository> userRepositoryProvider;

    private final Provider<MenuPresenter> presenterProvider;

    public MenuFragment_MembersInjector(
                    Provider<PassengerRepository> userRepositoryProvider,
                    Provider<MenuPresenter> presenterProvider
    ) {

        // Only stores the providers; their get() runs when injectMembers is called.
        this.userRepositoryProvider = userRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MenuFragment> create(
                    Provider<PassengerRepository> userRepositoryProvider,
                    Provider<MenuPresenter> presenterProvider) {
        return new MenuFragment_MembersInjector(userRepositoryProvider, presenterProvider);
    }

    /**
     * Injects members into the provided instance.
     *
     * @throws NullPointerException if the instance is null
     */
    public void injectMembers(MenuFragment instance) {
        // A null fragment fails at once with a NullPointerException instead of partway through.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class field is set first, then the presenter is taken from
        // presenterProvider.get() at this moment.
        AuthBaseActivityMembersInjector.injectAccountRepository(
                instance, userRepositoryProvider);
        instance.presenter = presenterProvider.get();
    }


}
