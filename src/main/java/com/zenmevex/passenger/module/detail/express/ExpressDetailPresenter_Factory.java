/*
 * Builds the detail presenter for Dagger. Each get() reads one fresh value from every constructor
 * provider, constructs the presenter, and then hands it to the members injector, so configStore
 * and the inherited fields are filled before the instance is returned.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpressDetailPresenter_Factory implements Factory<ExpressDetailPresenter> {
    private final MembersInjector<ExpressDetailPresenter> membersInjector;
    private final Provider<ConfigManager> apiServiceProvider;
    private final Provider<HomeRepository> homeRepositoryProvider;
    private final Provider<LocationRepository> locatorProvider;
    private final Provider<MapBubbleController> mapHelperProvider;
    private final Provider<OrderRepository> orderApiProvider;
    private final Provider<BookingPresenter> orderStatusStoreProvider;
    private final Provider<SupportRepository> paymentApiProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<ExpressDetailView> viewProvider;

    /**
     * Arguments arrive in the presenter's constructor order, which differs from the field
     * declaration order; each provider is only stored here and read in get().
     */
    public ExpressDetailPresenter_Factory(MembersInjector<ExpressDetailPresenter> membersInjector, Provider<ExpressDetailView> viewProvider, Provider<MapBubbleController> mapHelperProvider, Provider<OrderRepository> orderApiProvider, Provider<BookingPresenter> orderStatusStoreProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<ConfigManager> apiServiceProvider, Provider<LocationRepository> locatorProvider, Provider<SupportRepository> paymentApiProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.mapHelperProvider = mapHelperProvider;
        this.orderApiProvider = orderApiProvider;
        this.orderStatusStoreProvider = orderStatusStoreProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.locatorProvider = locatorProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor.
     */
    public static Factory<ExpressDetailPresenter> create(MembersInjector<ExpressDetailPresenter> membersInjector, Provider<ExpressDetailView> viewProvider, Provider<MapBubbleController> mapHelperProvider, Provider<OrderRepository> orderApiProvider, Provider<BookingPresenter> orderStatusStoreProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<ConfigManager> apiServiceProvider, Provider<LocationRepository> locatorProvider, Provider<SupportRepository> paymentApiProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
        return new ExpressDetailPresenter_Factory(membersInjector, viewProvider, mapHelperProvider, orderApiProvider, orderStatusStoreProvider, homeRepositoryProvider, apiServiceProvider, locatorProvider, paymentApiProvider, passengerRepositoryProvider);
    }

    @Override
    public ExpressDetailPresenter get() {
        // Provider values are passed in the presenter constructor's parameter order; members
        // injection runs on the new instance before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new ExpressDetailPresenter(this.viewProvider.get(), this.mapHelperProvider.get(), this.orderApiProvider.get(), this.orderStatusStoreProvider.get(), this.homeRepositoryProvider.get(), this.apiServiceProvider.get(), this.locatorProvider.get(), this.paymentApiProvider.get(), this.passengerRepositoryProvider.get()));
    }
}
