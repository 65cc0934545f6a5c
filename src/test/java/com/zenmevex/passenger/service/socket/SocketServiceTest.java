/*
 * Checks the socket login and the forwarding of driver pushes. The service is created with
 * Robolectric. The test then waits until two things are true: the test server's socket sees the
 * passenger logged in, and the service's private client flag is set. It creates an order through
 * the trip repository and registers a collector on the default EventBus. It then asks the server's
 * driver control to accept the order and waits for an envelope with code 101 that carries the
 * order's uuid. The collector is always unregistered, and the order is cancelled, even if the wait
 * fails.
 */
package com.zenmevex.passenger.service.socket;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.envelope.TripleEnvelope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The socket: login with the session's token, and the driver's steps pushed to the app's event bus. */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    public static class Events {
        /**
         * Copy-on-write because posts may arrive on another thread while waitFor reads the list.
         */
        final List<TripleEnvelope> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(TripleEnvelope e) {
            got.add(e);
        }
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void logsInWithTheTokenAndTurnsTheDriversPushIntoAnEvent() throws Exception {
        PassengerEntity p = login("13800000035");
        SocketService service = Robolectric.buildService(SocketService.class).create().get();
        // Both sides are required: the server's view of the uuid and the client's own flag.
        waitFor(() -> AppTestSupport.server().getSocket().isLoggedIn(p.getUuid()) && loggedIn(service), 10000);

        // a taxi order (a JSON body), accepted by the driver stand-in: push 1000 -> event 101 with the order
        OrderParam order = new OrderParam();
        order.setTypeModule(1);
        order.setOriginAreaCode("330105");
        order.setOriginLat(30.2717);
        order.setOriginLng(120.1636);
        order.setDestLat(30.2589);
        order.setDestLng(120.1516);
        // The uuid returned by the server is the value the pushed event's payload must equal.
        String uuid = Application.getComponent().getTripRepository().createOrder(order).toBlocking().first().getUuid();
        Events events = new Events();
        // Registered before the accept call, so the push cannot arrive unobserved.
        EventBus.getDefault().register(events);
        try {
            control("driver/" + uuid + "/accept");
            waitFor(() -> events.got.stream().anyMatch(e -> e.code == 101 && uuid.equals(e.payload)), 10000);
        } finally {
            // The default EventBus is process-wide, so a leftover registration would keep
            // collecting in later tests.
            EventBus.getDefault().unregister(events);
            control("driver/" + uuid + "/cancel");
        }
    }

    private static boolean loggedIn(SocketService service) {
        try {
            // Reads the private socketClient field and its nested class's isLoggedIn field by
            // name. Renaming either one turns this into an AssertionError. A null client gives
            // false, so waitFor keeps polling.
            Field client = SocketService.class.getDeclaredField("socketClient");
            client.setAccessible(true);
            Object c = client.get(service);
            // A nested class's binary name joins the outer and inner names with "$".
            Field in = Class.forName(SocketService.class.getName() + "$SocketClient").getDeclaredField("isLoggedIn");
            in.setAccessible(true);
            return c != null && in.getBoolean(c);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
