package com.zenmevex.passenger.module.home.menu;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class MenuFragment_MembersInjector implements a_2<MenuFragment> {

    private final d.a.a_2<PassengerRepository> userRepositoryProvider;

    private final d.a.a_2<MenuPresenter> presenterProvider;

    public MenuFragment_MembersInjector(
                    d.a.a_2<PassengerRepository> userRepositoryProvider,
                    d.a.a_2<MenuPresenter> presenterProvider
    ) {

        this.userRepositoryProvider = userRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a_2<MenuFragment> create(
                    d.a.a_2<PassengerRepository> userRepositoryProvider,
                    d.a.a_2<MenuPresenter> presenterProvider) {
        return new MenuFragment_MembersInjector(userRepositoryProvider, presenterProvider);
    }

    /**
     * Injects members into the provided instance.
     *
     * @throws NullPointerException if the instance is null
     */
    public void a(MenuFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseActivityMembersInjector.injectAccountRepository(
                instance, userRepositoryProvider);
        instance.presenter = presenterProvider.get();
    }


}
