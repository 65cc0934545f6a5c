/*
 * Builds ExpressHomePresenter instances for dependency injection from one members injector and
 * seven providers. Each get call reads every provider once, in the constructor's parameter order,
 * and constructs a new presenter. It then passes that presenter through
 * MembersInjectors.injectMembers with the stored injector before returning it.
 */
package com.zenmevex.passenger.module.home.express;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

/**
 * Its fields are final once it is built, and the static create method is an equivalent way to
 * construct it.
 */
public final class ExpressHomePresenterFactory implements Factory<ExpressHomePresenter> {
	private final MembersInjector<ExpressHomePresenter> membersInjector;
	private final Provider<ExpressView> viewProvider;
	private final Provider<LocationRepository> locatorProvider;
	private final Provider<AddressRepository> addressRepoProvider;
	private final Provider<PassengerRepository> passengerRepoProvider;
	private final Provider<OrderRepository> expressRepoProvider;
	private final Provider<BookingPresenter> homeStateProvider;
	private final Provider<ConfigManager> limitRepoProvider;

	public ExpressHomePresenterFactory(MembersInjector<ExpressHomePresenter> membersInjector, Provider<ExpressView> viewProvider, Provider<LocationRepository> locatorProvider, Provider<AddressRepository> addressRepoProvider, Provider<PassengerRepository> passengerRepoProvider, Provider<OrderRepository> expressRepoProvider, Provider<BookingPresenter> homeStateProvider, Provider<ConfigManager> limitRepoProvider) {
		this.membersInjector = membersInjector;
		this.viewProvider = viewProvider;
		this.locatorProvider = locatorProvider;
		this.addressRepoProvider = addressRepoProvider;
		this.passengerRepoProvider = passengerRepoProvider;
		this.expressRepoProvider = expressRepoProvider;
		this.homeStateProvider = homeStateProvider;
		this.limitRepoProvider = limitRepoProvider;
	}

	public static Factory<ExpressHomePresenter> create(MembersInjector<ExpressHomePresenter> membersInjector, Provider<ExpressView> viewProvider, Provider<LocationRepository> locatorProvider, Provider<AddressRepository> addressRepoProvider, Provider<PassengerRepository> passengerRepoProvider, Provider<OrderRepository> expressRepoProvider, Provider<BookingPresenter> homeStateProvider, Provider<ConfigManager> limitRepoProvider) {
		return new ExpressHomePresenterFactory(membersInjector, viewProvider, locatorProvider, addressRepoProvider, passengerRepoProvider, expressRepoProvider, homeStateProvider, limitRepoProvider);
	}

	@Override
	public ExpressHomePresenter get() {
		// The presenter is always new, while the collaborators are whatever each provider returns
		// on that call.
		return MembersInjectors.injectMembers(this.membersInjector, new ExpressHomePresenter(this.viewProvider.get(), this.locatorProvider.get(), this.addressRepoProvider.get(), this.passengerRepoProvider.get(), this.expressRepoProvider.get(), this.homeStateProvider.get(), this.limitRepoProvider.get()));
	}
}
