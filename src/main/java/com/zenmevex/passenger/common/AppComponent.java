/*
 * Defines what the application-wide graph offers. Its getters hand the shared repositories,
 * preferences, presenter and monitors to other components. Its inject methods fill the fields of
 * objects created outside the graph. Application builds it through DaggerAppComponent from an
 * AppModule in onCreate and keeps it in a static field, so it must exist before any screen asks
 * for it.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;
import com.zenmevex.passenger.module.flightno.FlightNoActivity;
import com.zenmevex.passenger.module.guide.GuideActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.launch.LaunchActivity;
import com.zenmevex.passenger.module.launch.LaunchAdActivity;
import com.zenmevex.passenger.module.recording.RecordingActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.network.ConnectivityMonitor;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.passenger.view.dialog.EvaluatingDialog;
import com.zenmevex.utils.PreferenceUtils;

/**
 * The application-wide component: exposes the shared repositories to the screens' components
 * and injects the few classes that are not built by a screen component.
 */
public interface AppComponent {

    /**
     * Other components reach these shared objects through the getters, and the return type, not
     * the method name, tells which object each one gives.
     */
    PassengerRepository getAccountRepository();

    LocationRepository getMessageRepository();

    AddressRepository getCouponRepository();

    /**
     * PortraitBaseActivity reads its prefs field through this getter in onCreate.
     */
    PreferenceUtils getUtils();

    BookingPresenter getUserRepository();

    CarpoolRepository getWalletRepository();

    OrderRepository getTripRepository();

    AccountRepository getRouteRepository();

    HomeRepository getLocationRepository();

    MapBubbleController getOrderRepository();

    ConfigManager getCarRepository();

    ConnectivityMonitor getInvoiceRepository();

    SupportRepository getPayRepository();

    /**
     * Application.onCreate calls this right after it builds the component.
     */
    void inject(Application application);

    /**
     * Each inject method fills the fields of an instance created outside the component, such as
     * these activities, the socket service and the evaluating dialog.
     */
    void inject(LaunchActivity activity);

    void inject(GuideActivity activity);

    void inject(MainActivity activity);

    void inject(SocketService service);

    void inject(LaunchAdActivity activity);

    void inject(EvaluatingDialog dialog);

    void inject(ExchangeActivity activity);

    void inject(FlightNoActivity activity);

    void inject(RecordingActivity activity);

    void inject(RecordingAuthActivity activity);
}
