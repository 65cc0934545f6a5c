package com.zenmevex.passenger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.PassengerRepository;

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
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().getBaseUrl() + "/stub/" + path).openConnection();
            c.setRequestMethod("POST");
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
     * The program's start up to the main screen's intent: the launch screen (agreement accepted, config and open
     * cities loaded) with the socket service created, since Robolectric does not create started services itself.
     */
    public static void startApp() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity launch = org.robolectric.Robolectric.buildActivity(com.zenmevex.passenger.module.launch.LaunchActivity.class).setup().get();
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            clickText(privacy.getWindow().getDecorView(), "同意");
        }
        org.robolectric.Robolectric.buildService(com.zenmevex.passenger.service.socket.SocketService.class).create();
        nextStarted(launch, 10000);
        waitFor(() -> Application.getComponent().getCarRepository().getHomeInfo() != null, 5000);
    }
}
