/*
 * Creates HomePresenter instances from one MembersInjector and eight providers held from
 * construction. get calls every provider once and passes the values to the package-private
 * HomePresenter constructor in its parameter order. It then runs the member injector on the new
 * object before returning it. Nothing is cached, so each get yields a separate presenter with
 * freshly fetched dependencies.
 */
package com.zenmevex.passenger.module.home.controls;

import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.network.ConnectivityMonitor;
import com.zenmevex.passenger.support.SupportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Fills presenter fields that the constructor does not set; it is applied after construction.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<HomeView> viewProvider;

  private final Provider<BookingPresenter> homeStateProvider;

  private final Provider<PassengerRepository> sessionProvider;

  private final Provider<HomeRepository> carpoolRepositoryProvider;

  private final Provider<ConnectivityMonitor> configRepositoryProvider;

  private final Provider<SupportRepository> messageServiceProvider;

  private final Provider<CarpoolRepository> bizRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Stores the providers without calling them; resolution waits until get.
   */
  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeView> viewProvider,
      Provider<BookingPresenter> homeStateProvider,
      Provider<PassengerRepository> sessionProvider,
      Provider<HomeRepository> carpoolRepositoryProvider,
      Provider<ConnectivityMonitor> configRepositoryProvider,
      Provider<SupportRepository> messageServiceProvider,
      Provider<CarpoolRepository> bizRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.homeStateProvider = homeStateProvider;
    this.sessionProvider = sessionProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.bizRepositoryProvider = bizRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static alias of the constructor, called by DaggerHomeControlsComponent. Its argument order is
   * the injector, the view, then the dependencies in constructor order.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeView> viewProvider,
      Provider<BookingPresenter> homeStateProvider,
      Provider<PassengerRepository> sessionProvider,
      Provider<HomeRepository> carpoolRepositoryProvider,
      Provider<ConnectivityMonitor> configRepositoryProvider,
      Provider<SupportRepository> messageServiceProvider,
      Provider<CarpoolRepository> bizRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new HomePresenter_Factory(
        membersInjector,
        viewProvider,
        homeStateProvider,
        sessionProvider,
        carpoolRepositoryProvider,
        configRepositoryProvider,
        messageServiceProvider,
        bizRepositoryProvider,
        configManagerProvider);
  }

  @Override
  public HomePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance. This way the fields set through BasePresenterMembersInjector are in place before
    // the caller sees the presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            viewProvider.get(),
            homeStateProvider.get(),
            sessionProvider.get(),
            carpoolRepositoryProvider.get(),
            configRepositoryProvider.get(),
            messageServiceProvider.get(),
            bizRepositoryProvider.get(),
            configManagerProvider.get()));
  }
}
