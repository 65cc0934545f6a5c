/*
 * Builds a CustomPresenter on every get. The constructor receives the view, HomeRepository and
 * ConfigManager from their providers, then the members injector fills the fields the presenter
 * inherits. DaggerCustomComponent creates this factory, and CustomFragment_MembersInjector calls
 * it whenever a fragment is injected.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomPresenter_Factory implements Factory<CustomPresenter> {

    /**
     * Applied after construction, so the fields it sets are not yet available inside the
     * CustomPresenter constructor.
     */
    private final MembersInjector<CustomPresenter> membersInjector;

    private final Provider<CustomView> viewProvider;

    private final Provider<HomeRepository> repositoryProvider;

    private final Provider<ConfigManager> configProvider;

    public CustomPresenter_Factory(MembersInjector<CustomPresenter> membersInjector,
                                   Provider<CustomView> viewProvider,
                                   Provider<HomeRepository> repositoryProvider,
                                   Provider<ConfigManager> configProvider){
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static Factory<CustomPresenter> create(MembersInjector<CustomPresenter> membersInjector,
                                                 Provider<CustomView> viewProvider,
                                                 Provider<HomeRepository> repositoryProvider,
                                                 Provider<ConfigManager> configProvider){
        return new CustomPresenter_Factory(membersInjector, viewProvider, repositoryProvider, configProvider);
    }

    @Override
    public CustomPresenter get() {
        // Nothing is cached: every call yields a fresh presenter, with the providers asked in
        // view, repository, config order.
        return MembersInjectors.injectMembers(membersInjector, new CustomPresenter(viewProvider.get(), repositoryProvider.get(), configProvider.get()));
    }
}
