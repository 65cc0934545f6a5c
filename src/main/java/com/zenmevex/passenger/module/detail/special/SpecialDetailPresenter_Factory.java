/*
 * Builds SpecialDetailPresenter for Dagger: it holds one provider per constructor argument plus
 * the members injector. get() pulls a value from each provider, constructs the presenter in the
 * constructor's parameter order, then runs the members injector on it before returning it. The
 * provider order here must match the SpecialDetailPresenter constructor, because arguments are
 * passed by position.
 */
package com.zenmevex.passenger.module.detail.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;


public final class SpecialDetailPresenter_Factory implements Factory<SpecialDetailPresenter> {
    /**
     * Fills the fields the constructor leaves unset, including preferences, after the instance is
     * created.
     */
    private final MembersInjector<SpecialDetailPresenter> membersInjector;
    private final Provider<SpecialDetailView> viewProvider;
    private final Provider<MapBubbleController> mapControllerProvider;
    private final Provider<OrderRepository> orderRepoProvider;
    private final Provider<BookingPresenter> statusHelperProvider;
    private final Provider<HomeRepository> adRepoProvider;
    private final Provider<ConfigManager> userRepoProvider;
    private final Provider<LocationRepository> locationServiceProvider;
    private final Provider<SupportRepository> serviceRepoProvider;
    private final Provider<PassengerRepository> helperRepoProvider;

    public SpecialDetailPresenter_Factory(MembersInjector<SpecialDetailPresenter> membersInjector, Provider<SpecialDetailView> viewProvider, Provider<MapBubbleController> mapControllerProvider, Provider<OrderRepository> orderRepoProvider, Provider<BookingPresenter> statusHelperProvider, Provider<HomeRepository> adRepoProvider, Provider<ConfigManager> userRepoProvider, Provider<LocationRepository> locationServiceProvider, Provider<SupportRepository> serviceRepoProvider, Provider<PassengerRepository> helperRepoProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.orderRepoProvider = orderRepoProvider;
        this.statusHelperProvider = statusHelperProvider;
        this.adRepoProvider = adRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.serviceRepoProvider = serviceRepoProvider;
        this.helperRepoProvider = helperRepoProvider;
    }

    @Override
    public SpecialDetailPresenter get() {
        // injectMembers returns the instance it was given, so the caller receives the presenter
        // with its injected fields already set.
        return MembersInjectors.injectMembers(membersInjector, new SpecialDetailPresenter(viewProvider.get(), mapControllerProvider.get(), orderRepoProvider.get(), statusHelperProvider.get(), adRepoProvider.get(), userRepoProvider.get(), locationServiceProvider.get(), serviceRepoProvider.get(), helperRepoProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor with the same arguments in the same
     * order.
     */
    public static Factory<SpecialDetailPresenter> create(MembersInjector<SpecialDetailPresenter> membersInjector, Provider<SpecialDetailView> viewProvider, Provider<MapBubbleController> mapControllerProvider, Provider<OrderRepository> orderRepoProvider, Provider<BookingPresenter> statusHelperProvider, Provider<HomeRepository> adRepoProvider, Provider<ConfigManager> userRepoProvider, Provider<LocationRepository> locationServiceProvider, Provider<SupportRepository> serviceRepoProvider, Provider<PassengerRepository> helperRepoProvider) {
        return new SpecialDetailPresenter_Factory(membersInjector, viewProvider, mapControllerProvider, orderRepoProvider, statusHelperProvider, adRepoProvider, userRepoProvider, locationServiceProvider, serviceRepoProvider, helperRepoProvider);
    }
}
