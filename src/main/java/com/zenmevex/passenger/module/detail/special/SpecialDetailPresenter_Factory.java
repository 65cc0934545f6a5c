package com.zenmevex.passenger.module.detail.special;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;

import c.a_2;
import c.b.b_2;

public final class SpecialDetailPresenter_Factory implements b_2<SpecialDetailPresenter> {
    private final a_2<SpecialDetailPresenter> membersInjector;
    private final d.a.a_2<SpecialDetailView> viewProvider;
    private final d.a.a_2<MapBubbleController> mapControllerProvider;
    private final d.a.a_2<OrderRepository> orderRepoProvider;
    private final d.a.a_2<BookingPresenter> statusHelperProvider;
    private final d.a.a_2<HomeRepository> adRepoProvider;
    private final d.a.a_2<ConfigManager> userRepoProvider;
    private final d.a.a_2<LocationRepository> locationServiceProvider;
    private final d.a.a_2<SupportRepository> serviceRepoProvider;
    private final d.a.a_2<PassengerRepository> helperRepoProvider;

    public SpecialDetailPresenter_Factory(a_2<SpecialDetailPresenter> membersInjector, d.a.a_2<SpecialDetailView> viewProvider, d.a.a_2<MapBubbleController> mapControllerProvider, d.a.a_2<OrderRepository> orderRepoProvider, d.a.a_2<BookingPresenter> statusHelperProvider, d.a.a_2<HomeRepository> adRepoProvider, d.a.a_2<ConfigManager> userRepoProvider, d.a.a_2<LocationRepository> locationServiceProvider, d.a.a_2<SupportRepository> serviceRepoProvider, d.a.a_2<PassengerRepository> helperRepoProvider) {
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
        return c.b.c_2.a(membersInjector, new SpecialDetailPresenter(viewProvider.get(), mapControllerProvider.get(), orderRepoProvider.get(), statusHelperProvider.get(), adRepoProvider.get(), userRepoProvider.get(), locationServiceProvider.get(), serviceRepoProvider.get(), helperRepoProvider.get()));
    }

    public static b_2<SpecialDetailPresenter> create(a_2<SpecialDetailPresenter> membersInjector, d.a.a_2<SpecialDetailView> viewProvider, d.a.a_2<MapBubbleController> mapControllerProvider, d.a.a_2<OrderRepository> orderRepoProvider, d.a.a_2<BookingPresenter> statusHelperProvider, d.a.a_2<HomeRepository> adRepoProvider, d.a.a_2<ConfigManager> userRepoProvider, d.a.a_2<LocationRepository> locationServiceProvider, d.a.a_2<SupportRepository> serviceRepoProvider, d.a.a_2<PassengerRepository> helperRepoProvider) {
        return new SpecialDetailPresenter_Factory(membersInjector, viewProvider, mapControllerProvider, orderRepoProvider, statusHelperProvider, adRepoProvider, userRepoProvider, locationServiceProvider, serviceRepoProvider, helperRepoProvider);
    }
}
