package com.zenmevex.passenger.module.home.express;

import c.a_2;
import c.b.b_2;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class ExpressHomePresenterFactory implements b_2<ExpressHomePresenter> {
	private final a_2<ExpressHomePresenter> membersInjector;
	private final d.a.a_2<ExpressView> viewProvider;
	private final d.a.a_2<LocationRepository> locatorProvider;
	private final d.a.a_2<AddressRepository> addressRepoProvider;
	private final d.a.a_2<PassengerRepository> passengerRepoProvider;
	private final d.a.a_2<OrderRepository> expressRepoProvider;
	private final d.a.a_2<BookingPresenter> homeStateProvider;
	private final d.a.a_2<ConfigManager> limitRepoProvider;

	public ExpressHomePresenterFactory(a_2<ExpressHomePresenter> membersInjector, d.a.a_2<ExpressView> viewProvider, d.a.a_2<LocationRepository> locatorProvider, d.a.a_2<AddressRepository> addressRepoProvider, d.a.a_2<PassengerRepository> passengerRepoProvider, d.a.a_2<OrderRepository> expressRepoProvider, d.a.a_2<BookingPresenter> homeStateProvider, d.a.a_2<ConfigManager> limitRepoProvider) {
		this.membersInjector = membersInjector;
		this.viewProvider = viewProvider;
		this.locatorProvider = locatorProvider;
		this.addressRepoProvider = addressRepoProvider;
		this.passengerRepoProvider = passengerRepoProvider;
		this.expressRepoProvider = expressRepoProvider;
		this.homeStateProvider = homeStateProvider;
		this.limitRepoProvider = limitRepoProvider;
	}

	public static b_2<ExpressHomePresenter> create(a_2<ExpressHomePresenter> membersInjector, d.a.a_2<ExpressView> viewProvider, d.a.a_2<LocationRepository> locatorProvider, d.a.a_2<AddressRepository> addressRepoProvider, d.a.a_2<PassengerRepository> passengerRepoProvider, d.a.a_2<OrderRepository> expressRepoProvider, d.a.a_2<BookingPresenter> homeStateProvider, d.a.a_2<ConfigManager> limitRepoProvider) {
		return new ExpressHomePresenterFactory(membersInjector, viewProvider, locatorProvider, addressRepoProvider, passengerRepoProvider, expressRepoProvider, homeStateProvider, limitRepoProvider);
	}

	@Override
	public ExpressHomePresenter get() {
		return c.b.c_2.a(this.membersInjector, new ExpressHomePresenter(this.viewProvider.get(), this.locatorProvider.get(), this.addressRepoProvider.get(), this.passengerRepoProvider.get(), this.expressRepoProvider.get(), this.homeStateProvider.get(), this.limitRepoProvider.get()));
	}
}
