/*
 * Builds a CancelPresenter for the component. Each get call pulls the view, carpool repository and
 * config manager from their providers and passes them to the constructor. It then runs the members
 * injector on the new instance, so the base class fields are filled before the presenter is
 * returned. Nothing is cached, so every call creates a new presenter.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;

import javax.inject.Provider;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {

    private final MembersInjector<CancelPresenter> membersInjector;
    private final Provider<CancelView> viewProvider;
    private final Provider<CarpoolRepository> orderServiceProvider;
    private final Provider<ConfigManager> configServiceProvider;

    public CancelPresenter_Factory(MembersInjector<CancelPresenter> membersInjector,
                                   Provider<CancelView> viewProvider,
                                   Provider<CarpoolRepository> orderServiceProvider,
                                   Provider<ConfigManager> configServiceProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.configServiceProvider = configServiceProvider;
    }

    public static Factory<CancelPresenter> create(MembersInjector<CancelPresenter> membersInjector,
                                                  Provider<CancelView> viewProvider,
                                                  Provider<CarpoolRepository> orderServiceProvider,
                                                  Provider<ConfigManager> configServiceProvider) {
        return new CancelPresenter_Factory(membersInjector, viewProvider, orderServiceProvider, configServiceProvider);
    }

    @Override
    public CancelPresenter get() {
        // The constructor runs first and member injection second, so the base class fields are
        // unset until the injector finishes.
        return MembersInjectors.injectMembers(membersInjector, new CancelPresenter(viewProvider.get(), orderServiceProvider.get(), configServiceProvider.get()));
    }
}
