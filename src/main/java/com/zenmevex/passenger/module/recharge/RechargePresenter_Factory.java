/*
 * Builds a new RechargePresenter on each get(). It pulls the view, AccountRepository,
 * LocationRepository and ConfigManager from their providers for the constructor, then runs the
 * members injector on the fresh instance so that fields the constructor does not take are filled
 * in. Nothing is cached, so two calls give two presenters with separately fetched dependencies.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> presenterInjector;
    private final Provider<RechargeView> view;
    private final Provider<AccountRepository> repository;
    private final Provider<LocationRepository> requestParams;
    private final Provider<ConfigManager> logger;

    public RechargePresenter_Factory(MembersInjector<RechargePresenter> presenterInjector,
                                     Provider<RechargeView> view,
                                     Provider<AccountRepository> repository,
                                     Provider<LocationRepository> requestParams,
                                     Provider<ConfigManager> logger) {
        this.presenterInjector = presenterInjector;
        this.view = view;
        this.repository = repository;
        this.requestParams = requestParams;
        this.logger = logger;
    }

    public static Factory<RechargePresenter> create(MembersInjector<RechargePresenter> presenterInjector,
                                                    Provider<RechargeView> view,
                                                    Provider<AccountRepository> repository,
                                                    Provider<LocationRepository> requestParams,
                                                    Provider<ConfigManager> logger) {
        return new RechargePresenter_Factory(presenterInjector, view, repository, requestParams, logger);
    }

    @Override
    public RechargePresenter get() {
        // The constructor runs first and the members injector second, so constructor code sees
        // store still null; injectMembers hands back the same instance it received.
        return MembersInjectors.injectMembers(presenterInjector, new RechargePresenter(view.get(), repository.get(), requestParams.get(), logger.get()));
    }
}
