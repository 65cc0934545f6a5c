package com.zenmevex.passenger;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.launch.LaunchActivity;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.service.socket.SocketService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: one replacement server for the whole test JVM, pointed at by the app's server setting
 * before Robolectric creates the Application, and waiting for the app's background work.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the replacement server on a free port (once) and points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("passenger.server", server.getBaseUrl());
        }
        return server;
    }

    /**
     * The server's own control endpoints (/stub/...: driver steps, the last SMS code, pushes), which
     * stand in for the driver's app and the SMS gateway; returns the answer's data.
     */
    public static String control(String path) {
        return post("/stub/" + path, null, "text/plain", "");
    }

    /** Logs in through the app's own repository with the SMS code that the server issued. */
    public static PassengerEntity login(String mobile) {
        PassengerRepository repo = Application.getComponent().getAccountRepository();
        repo.sendVerifyCode(mobile).toBlocking().first();
        return repo.loginWithCode(mobile, control("sms/" + mobile), 36.66, 117.02).toBlocking().first();
    }

    /** Runs the main looper until the condition holds (background requests and timers run meanwhile). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            wakeEventBus();
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Robolectric drops the main looper's messages between tests. An EventBus main-thread event posted from a background
     * thread as the last test ended leaves EventBus's main poster waiting for that dropped message, and it would deliver
     * no main-thread event again: send it a message when it waits with none queued.
     */
    private static void wakeEventBus() {
        try {
            java.lang.reflect.Field field = EventBus.class.getDeclaredField("mainThreadPoster");
            field.setAccessible(true);
            Handler poster = (Handler) field.get(EventBus.getDefault());
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            synchronized (poster) {
                if (active.getBoolean(poster) && !poster.hasMessages(0)) {
                    poster.sendMessage(poster.obtainMessage());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another one, and returns that intent. */
    public static Intent nextStarted(Activity from, long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** Clicks the visible view whose text is the given text, somewhere under root. */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in\n" + dump(root));
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view tree as text: class, id name and text of each view. */
    public static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
    /**
     * A ride the passenger took and paid from the balance, made through the server's own endpoints (order,
     * driver steps, payment); returns the order's uuid.
     */
    public static String paidTrip(PassengerEntity passenger) {
        String order = JSON.parseObject(post("/api/v1/passenger/order/create", passenger.getToken(), "application/json",
                "{\"typeModule\":4,\"typeTrip\":1,\"typeTime\":1,\"originLat\":30.274,\"originLng\":120.155,"
                        + "\"destLat\":30.32,\"destLng\":120.2,\"originAddress\":\"西湖文化广场\",\"destAddress\":\"杭州东站\","
                        + "\"originAreaCode\":\"330106\",\"planTrip\":9.0}")).getString("uuid");
        for (String step : new String[]{"accept", "arrive", "start", "end"}) {
            control("driver/" + order + "/" + step);
        }
        post("/api/v1/passenger/token/wallet/pay", passenger.getToken(), "application/x-www-form-urlencoded", "orderUuid=" + order);
        return order;
    }

    private static String post(String path, String token, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().getBaseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                JSONObject bean = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!bean.getBooleanValue("success")) {
                    throw new AssertionError(path + ": " + bean);
                }
                return bean.getString("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
    /** Clicks the view and lets the main looper run (ButterKnife takes no second click before that). */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the shown pay dialog (ll_pay_balance, ...), which the user can only where the server's channels show it. */
    public static void payWith(Dialog pay, int row) {
        View v = pay.findViewById(row);
        if (!v.isShown()) {
            throw new AssertionError("the pay dialog hides its row " + v.getResources().getResourceEntryName(row));
        }
        click(v);
    }

    /** The row of a list (a RecyclerView's child) that shows the given text, somewhere under root. */
    public static View rowOf(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no row shows \"" + text + "\" in\n" + dump(root));
        }
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Runs a screen's own starter from an activity, as its caller in the app does, and returns the intent it built. */
    public static Intent startedBy(java.util.function.Consumer<Activity> starter) {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    /** The program's start with location allowed: launch screen (agreement, config, open cities), then the main screen located. */
    public static ActivityController<MainActivity> startMain() {
        startApp();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        TextView origin = main.get().findViewById(R.id.tv_home_origin_address);
        waitFor(() -> origin.getText().length() > 0, 5000);
        return main;
    }

    /**
     * Logs in with the config loaded (as the start does), orders a ride (typeModule 1 taxi, 2 special, 4 express) from
     * the West Lake to Hangzhou East through the app's OrderRepository as the booking panels do, lets the driver
     * stand-in take the given steps and opens the order's detail screen (as OrderDetailActivity.startOrderDetail).
     */
    public static org.robolectric.android.controller.ActivityController<com.zenmevex.passenger.module.detail.OrderDetailActivity> rideDetail(String mobile, int typeModule, String... steps) {
        try { // ButterKnife takes one click per frame with a static flag; a test ending right after a click leaves it off
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        login(mobile);
        Application.getComponent().getCarRepository().refreshConfig(true).toBlocking().first();
        com.zenmevex.passenger.data.params.OrderParam p = new com.zenmevex.passenger.data.params.OrderParam();
        p.setTypeModule(typeModule);
        p.setTypeTime(1);
        p.setTypeTrip(1);
        p.setOriginAddress("西湖");
        p.setOriginLat(30.2741);
        p.setOriginLng(120.1551);
        p.setOriginAreaCode("330100");
        p.setDestAddress("杭州东站");
        p.setDestLat(30.2906);
        p.setDestLng(120.2127);
        String uuid = Application.getComponent().getTripRepository().createOrder(p).toBlocking().first().getUuid();
        for (String step : steps) {
            control("driver/" + uuid + "/" + step);
        }
        com.zenmevex.passenger.model.ServiceType type = typeModule == 1 ? com.zenmevex.passenger.model.ServiceType.TAXI
                : typeModule == 2 ? com.zenmevex.passenger.model.ServiceType.SPECIAL : com.zenmevex.passenger.model.ServiceType.EXPRESS;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenmevex.passenger.module.detail.OrderDetailActivity.class)
                .putExtra("CAR_TYPE", type).putExtra("ORDER_ID", uuid);
        org.robolectric.android.controller.ActivityController<com.zenmevex.passenger.module.detail.OrderDetailActivity> detail =
                org.robolectric.Robolectric.buildActivity(com.zenmevex.passenger.module.detail.OrderDetailActivity.class, intent).setup();
        TextView title = detail.get().findViewById(R.id.tv_head_title);
        waitFor(() -> title.getText().length() > 0, 5000); // the order has loaded
        return detail;
    }

    /** The order shown by a detail screen opened with rideDetail. */
    public static String orderOf(Activity detail) {
        return detail.getIntent().getStringExtra("ORDER_ID");
    }

    /** The order as the server keeps it now (its OrderEntity fields). */
    public static JSONObject serverOrder(String uuid) {
        for (Object o : JSON.parseObject(control("state")).getJSONArray("orders")) {
            if (uuid.equals(((JSONObject) o).getString("uuid"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + uuid);
    }

    /** The passenger's balance as the server keeps it now. */
    public static double balance(String mobile) {
        for (Object p : JSON.parseObject(control("state")).getJSONArray("passengers")) {
            if (mobile.equals(((JSONObject) p).getString("mobile"))) {
                return ((JSONObject) p).getDoubleValue("balance");
            }
        }
        throw new AssertionError("no passenger " + mobile);
    }

    /** The text of the latest toast (ToastUtils shows it in its own layout). */
    public static String lastToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    /**
     * The program's start up to the main screen's intent, which it returns: the launch screen (agreement accepted, config and open
     * cities loaded) with the socket service created, since Robolectric does not create started services itself.
     */
    public static Intent startApp() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity launch = org.robolectric.Robolectric.buildActivity(com.zenmevex.passenger.module.launch.LaunchActivity.class).setup().get();
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            clickText(privacy.getWindow().getDecorView(), "同意");
        }
        org.robolectric.Robolectric.buildService(com.zenmevex.passenger.service.socket.SocketService.class).create();
        Intent main = nextStarted(launch, 10000);
        waitFor(() -> Application.getComponent().getCarRepository().getHomeInfo() != null, 5000);
        return main;
    }

    /** The program's start up to the main screen, on the given service tab. */
    public static ActivityController<MainActivity> startOn(int tab) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().visible();
        ((com.google.android.material.tabs.TabLayout) main.get().findViewById(R.id.tl_car_types)).getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The passenger's open order on the server, else the last closed one. */
    public static JSONObject lastOrder(String mobile) {
        JSONObject last = null;
        for (Object o : JSON.parseObject(control("state")).getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (mobile.equals(order.getJSONObject("passenger").getString("mobile")) && (last == null || order.getIntValue("mainStatus") < 5)) {
                last = order;
            }
        }
        return last;
    }

    /** The view with the id in whichever of the panels shows (the panels share ids), else the activity's first. */
    public static View inPanel(Activity a, int id, int... panels) {
        View v = a.findViewById(id);
        for (int panel : panels) {
            View p = a.findViewById(panel);
            if (p != null && p.getVisibility() == View.VISIBLE && p.findViewById(id) != null) {
                v = p.findViewById(id);
            }
        }
        return v;
    }

    /** Types the place into the address screen that the field opens and picks its row, as a panel's address field does. */
    public static void pickPlace(ActivityController<MainActivity> main, View field, String place) {
        click(field);
        Intent pick = nextStarted(main.get(), 2000);
        main.pause();
        Activity picker = Robolectric.buildActivity(com.zenmevex.passenger.module.selectaddress.SelectAddressActivity.class, pick).setup().get();
        ((TextView) picker.findViewById(R.id.et_select_address_input)).setText(place);
        View list = picker.findViewById(R.id.rv_address_list);
        waitFor(() -> findText(list, place) != null, 5000);
        rowOf(list, place).performClick();
        waitFor(picker::isFinishing, 2000);
        main.resume();
    }

    /** Calls the car from the confirm panel, allowing the trip's recording when the app asks for it. */
    public static void callCar(Activity main, View button) {
        click(button);
        Intent auth = Shadows.shadowOf(main).getNextStartedActivity();
        if (auth != null) {
            Robolectric.buildActivity(com.zenmevex.passenger.module.recording.RecordingAuthActivity.class, auth).setup().get().findViewById(R.id.lbConfirm).performClick();
        }
    }

    /** Opens an order's detail as the app does (OrderDetailActivity.startOrderDetail). */
    public static ActivityController<com.zenmevex.passenger.module.detail.OrderDetailActivity> openDetail(
            com.zenmevex.passenger.model.ServiceType type, String uuid) {
        Intent intent = startedBy(host -> com.zenmevex.passenger.module.detail.OrderDetailActivity.startOrderDetail(host, type, uuid));
        return Robolectric.buildActivity(com.zenmevex.passenger.module.detail.OrderDetailActivity.class, intent).setup().visible();
    }

    /** Whether the latest dialog shows, with the text in it. */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
    }

    /** A seat on the Hangzhou - Shanghai carpool line an hour from now, booked through the app's repository; its uuid. */
    public static String carpoolSeat() {
        com.zenmevex.passenger.data.params.OrderParam param = new com.zenmevex.passenger.data.params.OrderParam();
        param.setOriginUuid("site-hz");
        param.setDestUuid("site-sh");
        param.setTypeJoin(1);
        param.setTypeTime(1);
        param.setAdultNum(1);
        param.setOrderDemand(1);
        param.setCarModelUuid("cm-comfort");
        param.setOriginLat(30.2717);
        param.setOriginLng(120.1636);
        param.setDestLat(31.2304);
        param.setDestLng(121.4737);
        param.setPassengerLat(30.2717);
        param.setPassengerLng(120.1636);
        param.setDeparTime(System.currentTimeMillis() + 3600_000L);
        return Application.getComponent().getWalletRepository().reserveOrder(param).toBlocking().first().getUuid();
    }
}
