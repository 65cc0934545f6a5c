/*
 * Builds a new CancelPresenter on every get: it takes a view and an order repository from its
 * providers, constructs the presenter, then passes it through the members injector to fill
 * inherited fields before returning it.
 */
package com.zenmevex.passenger.module.cancelorder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.order.OrderRepository;

import javax.inject.Provider;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
    private final MembersInjector<CancelPresenter> presenterMembersInjector;
    private final Provider<CancelView> viewProvider;
    private final Provider<OrderRepository> serviceProvider;

    public CancelPresenter_Factory(MembersInjector<CancelPresenter> presenterMembersInjector, Provider<CancelView> viewProvider, Provider<OrderRepository> serviceProvider) {
        this.presenterMembersInjector = presenterMembersInjector;
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CancelPresenter get() {
        // Constructor arguments come first and field injection second, and injectMembers returns
        // the same instance, so the presenter is complete when handed out.
        return MembersInjectors.injectMembers(presenterMembersInjector, new CancelPresenter(viewProvider.get(), serviceProvider.get()));
    }

    public static Factory<CancelPresenter> create(MembersInjector<CancelPresenter> presenterMembersInjector, Provider<CancelView> viewProvider, Provider<OrderRepository> serviceProvider) {
        return new CancelPresenter_Factory(presenterMembersInjector, viewProvider, serviceProvider);
    }

}
