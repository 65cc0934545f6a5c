package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * In-memory state of the stand-in backend: the seed data (seed.json beside this class, "{base}" in its text replaced by
 * the server's base URL) and everything the endpoints create (passengers, sessions, SMS codes, orders, ...).
 * Objects are kept as fastjson JSONObjects shaped like the app's entities, so they go out as they are.
 */
public class Store {

    final StubServer server;
    JSONObject seed = new JSONObject();

    /** passenger uuid -> PassengerEntity fields */
    final Map<String, JSONObject> passengers = new ConcurrentHashMap<>();
    final Map<String, String> passengerByMobile = new ConcurrentHashMap<>();
    final Map<String, String> passengerByToken = new ConcurrentHashMap<>();
    final Map<String, String> passengerBySession = new ConcurrentHashMap<>();
    /** mobile -> {code, time} */
    final Map<String, JSONObject> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Integer> adClicks = new ConcurrentHashMap<>();
    /** order uuid -> OrderEntity fields (plus the fields the server keeps for itself under "_") */
    final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** driver uuid -> DriverEntity fields */
    final Map<String, JSONObject> drivers = new ConcurrentHashMap<>();
    /** files uploaded or generated, served under /files/ */
    final Map<String, StubServer.UploadedFile> files = new ConcurrentHashMap<>();
    /** passenger uuid -> per-passenger lists (coupons, addresses, messages, ...) */
    final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    final List<JSONObject> errorReports = new ArrayList<>();

    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-timer");
        t.setDaemon(true);
        return t;
    });
    final Random random = new Random();

    Store(StubServer server) {
        this.server = server;
    }

    void load(String baseUrl) throws IOException {
        String text = readSeed();
        seed = JSON.parseObject(text.replace("{base}", baseUrl));
        JSONArray ps = seed.getJSONArray("passengers");
        if (ps != null) {
            for (int i = 0; i < ps.size(); i++) {
                JSONObject p = ps.getJSONObject(i);
                passengers.put(p.getString("uuid"), p);
                passengerByMobile.put(p.getString("mobile"), p.getString("uuid"));
            }
        }
        JSONArray ds = seed.getJSONArray("drivers");
        if (ds != null) {
            for (int i = 0; i < ds.size(); i++) {
                JSONObject d = ds.getJSONObject(i);
                drivers.put(d.getString("uuid"), d);
            }
        }
    }

    private static String readSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            String path = System.getProperty("stubserver.seed", "stubs/server/stubserver/seed.json");
            in = new FileInputStream(new File(path));
        }
        try {
            return new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    void shutdown() {
        timer.shutdownNow();
    }

    // ------------------------------------------------------------------------------------------------- seed access

    JSONArray seedList(String key) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    JSONObject seedObject(String key) {
        JSONObject o = seed.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    JSONObject seedWay(String uuid) {
        for (Object x : seedList("carpoolWays")) {
            if (((JSONObject) x).getString("uuid").equals(uuid)) return (JSONObject) x;
        }
        return null;
    }

    /** A deep copy, so that answers never share objects with the state. */
    static JSONObject copy(JSONObject o) {
        return o == null ? null : JSON.parseObject(o.toJSONString());
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ------------------------------------------------------------------------------------------------- sessions

    JSONObject passengerFor(String token, String sessionId) {
        String uuid = token == null ? null : passengerByToken.get(token);
        if (uuid == null && sessionId != null) uuid = passengerBySession.get(sessionId);
        return uuid == null ? null : passengers.get(uuid);
    }

    JSONObject passengerByToken(String token) {
        String uuid = token == null ? null : passengerByToken.get(token);
        return uuid == null ? null : passengers.get(uuid);
    }

    /** Per-passenger account data (wallet, coupons, addresses, emergency contacts ...), created on first use. */
    synchronized JSONObject account(String passengerUuid) {
        JSONObject a = accounts.get(passengerUuid);
        if (a == null) {
            a = new JSONObject();
            JSONObject tmpl = seedObject("newAccount");
            a.putAll(copy(tmpl));
            accounts.put(passengerUuid, a);
        }
        return a;
    }
}
