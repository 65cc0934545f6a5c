/*
 * Imitates the push server over WebSocket text frames: LOGIN looks the token up in the shared
 * store, records the connection against that passenger and replays every push still in pending for
 * them, while location queries are answered from the store without any login check. Once onStart
 * runs, the store's timer sends a HEART_BEAT every 10 s to each logged-in connection. push records
 * a frame in pending before sending it to that passenger's open connections, so a passenger who is
 * offline receives it on their next login, until PUSH_RESPONSE moves it into acked. Frames that
 * fail to parse, lack a type or have an unknown type get no reply.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The push side, as service/socket/SocketService expects it: JSON text frames with "type" (MessageType name).
 * In: LOGIN {token, appid, from}, HEART_BEAT, PUSH_RESPONSE {pushUuid, success}, GET_LOCATION {driverUuid},
 * GET_LOCATION_ORDER {orderUuid, driverUuid}.
 * Out: LOGIN_RESPONSE {success, msg}, HEART_BEAT (the echo of the client's, and one every 10 s to each logged-in client), PUSH {content: JSON text of
 * SocketPushContent {appId, pushUuid, to, opCode, data: SocketData, needJPush}}, GET_LOCATION_RESPONSE {lat, lng},
 * GET_LOCATION_ORDER_RESPONSE {lat, lng, orderUuid, totalFare, mileage, success, uploadTime}.
 * Pushes not yet acknowledged by PUSH_RESPONSE are sent again when the passenger logs in again.
 */
public class StubSocket extends WebSocketServer {

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    /** connection -> passenger uuid */
    private final Map<WebSocket, String> logins = new ConcurrentHashMap<>();
    /** pushUuid -> {passengerUuid, frame} still waiting for PUSH_RESPONSE */
    final Map<String, String[]> pending = new ConcurrentHashMap<>();
    /** pushUuids acknowledged, for tests */
    final Map<String, Boolean> acked = new ConcurrentHashMap<>();

    StubSocket(StubServer server, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
        // the server's side of the heartbeat: every logged-in client hears from it at least every 10 s, so
        // SocketService.checkHeartBeat (15 s of silence counts a miss, 3 misses reconnect) keeps the connection
        server.store.timer.scheduleAtFixedRate(this::beat, 10, 10, TimeUnit.SECONDS);
    }

    private void beat() {
        for (WebSocket conn : logins.keySet()) {
            JSONObject out = new JSONObject(true);
            out.put("type", "HEART_BEAT");
            out.put("heartBeatTime", System.currentTimeMillis());
            if (conn.isOpen()) conn.send(out.toJSONString());
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        StubServer.log("socket open " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        logins.remove(conn);
        StubServer.log("socket closed " + code + " " + reason);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        StubServer.log("socket error " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        StubServer.log("socket in " + message);
        JSONObject in;
        try {
            in = JSON.parseObject(message);
        } catch (Exception e) {
            return;
        }
        if (in == null || in.getString("type") == null) return;
        JSONObject out = new JSONObject(true);
        out.put("clientUuid", in.getString("clientUuid"));
        switch (in.getString("type")) {
            case "LOGIN": {
                JSONObject p = server.store.passengerByToken(in.getString("token"));
                out.put("type", "LOGIN_RESPONSE");
                out.put("success", p != null);
                out.put("msg", p != null ? "登录成功" : "token无效");
                send(conn, out);
                if (p != null) {
                    String uuid = p.getString("uuid");
                    logins.put(conn, uuid);
                    for (String[] push : pending.values()) {
                        if (push[0].equals(uuid)) send(conn, push[1]);
                    }
                }
                break;
            }
            case "HEART_BEAT":
                out.put("type", "HEART_BEAT");
                out.put("heartBeatTime", System.currentTimeMillis());
                send(conn, out);
                break;
            case "PUSH_RESPONSE": {
                String pushUuid = in.getString("pushUuid");
                if (pushUuid != null) {
                    pending.remove(pushUuid);
                    acked.put(pushUuid, in.getBooleanValue("success"));
                }
                break;
            }
            case "GET_LOCATION": {
                JSONObject d = server.store.drivers.get(String.valueOf(in.getString("driverUuid")));
                out.put("type", "GET_LOCATION_RESPONSE");
                out.put("driverUuid", in.getString("driverUuid"));
                out.put("success", d != null);
                if (d != null) {
                    out.put("lat", d.getDoubleValue("lat"));
                    out.put("lng", d.getDoubleValue("lng"));
                    out.put("uploadTime", System.currentTimeMillis());
                } else {
                    out.put("msg", "司机不存在");
                }
                send(conn, out);
                break;
            }
            case "GET_LOCATION_ORDER": {
                JSONObject o = server.store.orders.get(String.valueOf(in.getString("orderUuid")));
                String driverUuid = in.getString("driverUuid");
                if (driverUuid == null && o != null && o.getJSONObject("driver") != null) {
                    driverUuid = o.getJSONObject("driver").getString("uuid");
                }
                JSONObject d = driverUuid == null ? null : server.store.drivers.get(driverUuid);
                out.put("type", "GET_LOCATION_ORDER_RESPONSE");
                out.put("orderUuid", in.getString("orderUuid"));
                out.put("success", d != null);
                if (d != null) {
                    out.put("lat", d.getDoubleValue("lat"));
                    out.put("lng", d.getDoubleValue("lng"));
                    out.put("uploadTime", System.currentTimeMillis());
                }
                if (o != null) {
                    out.put("totalFare", o.getDouble("totalFare"));
                    out.put("mileage", o.getJSONObject("_trip") == null ? 0 : o.getJSONObject("_trip").getDoubleValue("mileage"));
                }
                send(conn, out);
                break;
            }
            default:
                break;
        }
    }

    private void send(WebSocket conn, JSONObject out) {
        send(conn, out.toJSONString());
    }

    private void send(WebSocket conn, String text) {
        if (conn.isOpen()) {
            conn.send(text);
            StubServer.log("socket out " + text);
        }
    }

    /**
     * Pushes opCode with SocketData {orderUuid, title, content, totalFare, typeModule} to the passenger; kept until
     * acknowledged. Returns the pushUuid.
     */
    public String push(String passengerUuid, int opCode, JSONObject socketData) {
        JSONObject content = new JSONObject(true);
        String pushUuid = Store.newUuid();
        content.put("appId", "APP_ID_PLACEHOLDER");
        content.put("pushUuid", pushUuid);
        content.put("to", passengerUuid);
        content.put("opCode", opCode);
        content.put("data", socketData);
        content.put("needJPush", false);
        JSONObject frame = new JSONObject(true);
        frame.put("type", "PUSH");
        frame.put("clientUuid", passengerUuid);
        frame.put("content", content.toJSONString());
        String text = frame.toJSONString();
        pending.put(pushUuid, new String[]{passengerUuid, text});
        for (Iterator<Map.Entry<WebSocket, String>> it = logins.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<WebSocket, String> e = it.next();
            if (e.getValue().equals(passengerUuid)) send(e.getKey(), text);
        }
        return pushUuid;
    }

    /** True when a socket of this passenger is logged in. */
    public boolean isLoggedIn(String passengerUuid) {
        return logins.containsValue(passengerUuid);
    }
}
