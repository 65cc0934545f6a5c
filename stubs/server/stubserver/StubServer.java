package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the passenger app's backend (REST + WebSocket push), in-memory, on 127.0.0.1 only.
 *
 * REST: every endpoint of com/zenmevex/passenger/api is a POST under one of the roots that AppUrls builds
 * (/api/v1/passenger/, /api/v2/common/, /api/v1/common/, /api/v1/passenger/token/order/, /api/v1/passenger/token/,
 * /api/v2/passenger/). The endpoint is found by the longest registered path that the request path ends with
 * (at a '/' boundary), so it answers under whichever root AppModule gives each interface.
 *
 * Answer: always HTTP 200 with network/RequestBean JSON {errCode, msg, success, httpStatus, data}; data is the payload
 * serialised to a JSON string (a String payload goes in as it is), which the app's converter parses into the entity.
 * Success: errCode 200, success true, httpStatus 200. network/converter/FastJsonConverterFactory takes an answer as
 * successful when `success` is true and otherwise throws RequestError(bean); no module code compares a success code
 * (RequestBean turns a null errCode into -1, and every code the modules test - 4001, 9000, 10001, 10012, 20001, 30001,
 * 60001... - is an error code), so success is answered in all three fields and an error as success false + errCode.
 *
 * Session: login/login returns PassengerEntity.token; a request is the passenger's when it carries that token in a
 * header "token" (as network/Interceptor/RequestInterceptor sends it; also accepted: "Authorization" [Bearer],
 * "X-Token") or a field/query/JSON member "token", or when it
 * carries the cookie STUBSESSION that this server sets on every answer (ReceivedInterceptor keeps it) and that login
 * binds to the passenger.
 *
 * Socket: StubSocket (Java-WebSocket) behind the same port under /ws (Front relays upgrades), see getSocketUrl().
 * Driver side: POST /stub/driver/{orderUuid}/{step} (accept, arrive, start, end), see Orders.driverStep.
 */
public class StubServer {

    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with an error code: success false. */
    public static class ApiError extends Exception {
        public final int errCode;
        public final Object data;

        public ApiError(int errCode, String msg) {
            this(errCode, msg, null);
        }

        public ApiError(int errCode, String msg, Object data) {
            super(msg);
            this.errCode = errCode;
            this.data = data;
        }
    }

    public static final int OK = 200;
    public static final int ERR_NOT_LOGGED_IN = 401;
    public static final int ERR_PARAM = 400;
    public static final int ERR_NOT_FOUND = 404;
    public static final String SESSION_COOKIE = "STUBSESSION";

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    final Store store;
    private HttpServer http;
    private StubSocket socket;
    private Front front;
    private ExecutorService workers;
    /** The path of every request answered, in order, for tests and tries to read. */
    private final List<String> requestLog = new java.util.concurrent.CopyOnWriteArrayList<>();

    public StubServer() {
        store = new Store(this);
        Account.register(this);
        Orders.register(this);
        Carpool.register(this);
        Wallet.register(this);
        Extras.register(this);
    }

    // ---------------------------------------------------------------------------------------------------- lifecycle

    /** Starts the server on port (0 = a free port): REST and, under /ws, the WebSocket, as the app expects them. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.startServers(port);
        return s;
    }

    private void startServers(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        http.createContext("/", this::serve);
        workers = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        socket = new StubSocket(this, 0);
        socket.startAndWait();
        front = new Front(port, http.getAddress().getPort(), socket.getPort());
        store.load(getBaseUrl());
        http.start();
        log("REST on " + getBaseUrl() + " , socket on " + getSocketUrl());
    }

    public void stop() {
        if (front != null) {
            front.stop();
            front = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
            workers.shutdownNow();
        }
        if (socket != null) {
            socket.shutdown();
            socket = null;
        }
        store.shutdown();
    }

    public int getPort() {
        return front.getPort();
    }

    /** The value for AppUrls.setBaseUrl: http://127.0.0.1:port (no trailing slash; AppUrls adds "/api/..."). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The value for SocketService.setSocketUrl: the base URL with ws and /ws (what common/Application derives). */
    public String getSocketUrl() {
        return "ws://127.0.0.1:" + getPort() + "/ws";
    }

    public StubSocket getSocket() {
        return socket;
    }

    /** How many answered requests had a path ending in the given endpoint path. */
    public int countCalls(String endpoint) {
        int n = 0;
        for (String path : requestLog) {
            if (path.endsWith("/" + endpoint)) {
                n++;
            }
        }
        return n;
    }

    public Store getStore() {
        return store;
    }

    /** Usage: StubServer [port], default 8080 (the app's default base URL is http://127.0.0.1:8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("StubServer base URL " + s.getBaseUrl() + " socket URL " + s.getSocketUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    // ---------------------------------------------------------------------------------------------------- routing

    void register(String path, Endpoint e) {
        endpoints.put(path, e);
    }

    /** The endpoint whose path is the longest suffix of the request path at a '/' boundary. */
    private Endpoint find(String path) {
        String best = null;
        for (String key : endpoints.keySet()) {
            if ((path.endsWith("/" + key) || path.equals(key)) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : endpoints.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Call call = null;
        int errCode = OK;
        String msg = "成功";
        Object payload = null;
        try {
            call = new Call(ex);
            if (path.startsWith("/stub/")) {
                payload = Extras.control(this, call, path.substring("/stub/".length()));
            } else if (path.startsWith("/files/") || path.startsWith("/h5/") || path.startsWith("/yue/")) {
                Extras.serveStatic(this, ex, path);
                return;
            } else {
                Endpoint e = find(path);
                if (e == null) {
                    throw new ApiError(ERR_NOT_FOUND, "接口不存在: " + path);
                }
                payload = e.handle(call);
            }
        } catch (ApiError e) {
            errCode = e.errCode;
            msg = e.getMessage();
            payload = e.data;
        } catch (Exception e) {
            e.printStackTrace();
            errCode = 500;
            msg = "服务器错误: " + e;
        }
        JSONObject bean = new JSONObject(true);
        bean.put("errCode", errCode);
        bean.put("msg", msg);
        bean.put("success", errCode == OK);
        bean.put("httpStatus", errCode == OK ? OK : (errCode == ERR_NOT_LOGGED_IN || errCode == ERR_NOT_FOUND ? errCode : OK));
        bean.put("data", payload == null ? null : payload instanceof String ? payload : JSON.toJSONString(payload));
        byte[] out = bean.toJSONString().getBytes(StandardCharsets.UTF_8);
        requestLog.add(path);
        log(ex.getRequestMethod() + " " + path + " " + (call == null ? "" : call.params) + " -> " + errCode
                + (errCode == OK ? "" : " " + msg));
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", "application/json;charset=UTF-8");
        if (call != null && call.newSession != null) {
            h.add("Set-Cookie", SESSION_COOKIE + "=" + call.newSession + "; Path=/; HttpOnly");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------------------------------------------- request

    /** One request: its fields (query, form, multipart text parts and JSON body members), files and session. */
    public class Call {
        public final HttpExchange exchange;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, UploadedFile> files = new LinkedHashMap<>();
        public JSONObject json;
        final String sessionId;
        String newSession;
        private final String token;

        Call(HttpExchange ex) throws IOException {
            exchange = ex;
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/")) {
                Multipart.parse(body, ex.getRequestHeaders().getFirst("Content-Type"), params, files);
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
                if (json != null) {
                    for (Map.Entry<String, Object> e : json.entrySet()) {
                        if (e.getValue() != null) {
                            params.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
                        }
                    }
                }
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            if (json == null) {
                json = new JSONObject();
            }
            String sid = cookie(ex.getRequestHeaders(), SESSION_COOKIE);
            if (sid == null) {
                sid = UUID.randomUUID().toString().replace("-", "");
                newSession = sid;
            }
            sessionId = sid;
            String t = ex.getRequestHeaders().getFirst("token");
            if (t == null) t = ex.getRequestHeaders().getFirst("X-Token");
            if (t == null) {
                String a = ex.getRequestHeaders().getFirst("Authorization");
                if (a != null) t = a.startsWith("Bearer ") ? a.substring(7) : a;
            }
            if (t == null) t = params.get("token");
            if (t == null) t = cookie(ex.getRequestHeaders(), "token");
            token = t;
        }

        public String str(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        public String str(String key, String def) {
            String v = str(key);
            return v == null ? def : v;
        }

        public String need(String key) throws ApiError {
            String v = str(key);
            if (v == null) throw new ApiError(ERR_PARAM, "缺少参数 " + key);
            return v;
        }

        public int integer(String key, int def) {
            String v = str(key);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Integer integerOrNull(String key) {
            String v = str(key);
            return v == null ? null : integer(key, 0);
        }

        public double dbl(String key, double def) {
            String v = str(key);
            if (v == null) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Long lng(String key) {
            String v = str(key);
            if (v == null) return null;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The signed-in passenger or null. */
        public JSONObject passengerOrNull() {
            return store.passengerFor(token, sessionId);
        }

        /** The signed-in passenger; otherwise error 401. */
        public JSONObject passenger() throws ApiError {
            JSONObject p = passengerOrNull();
            if (p == null) throw new ApiError(ERR_NOT_LOGGED_IN, "请先登录");
            return p;
        }

        public String token() {
            return token;
        }

        public String baseUrl() {
            return getBaseUrl();
        }
    }

    public static class UploadedFile {
        public final String field, fileName, contentType;
        public final byte[] bytes;

        UploadedFile(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    static String cookie(Headers h, String name) {
        List<String> all = h.get("Cookie");
        if (all == null) return null;
        for (String line : all) {
            for (String c : line.split(";")) {
                c = c.trim();
                if (c.startsWith(name + "=")) return c.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Minimal multipart/form-data reader: text parts become fields, parts with a filename become files. */
    static class Multipart {
        static void parse(byte[] body, String contentType, Map<String, String> fields, Map<String, UploadedFile> files) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = contentType.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<int[]> parts = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                parts.add(new int[]{start, next - 2});
                pos = next;
            }
            for (int[] p : parts) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p[0]);
                if (headEnd < 0 || headEnd > p[1]) continue;
                String head = new String(body, p[0], headEnd - p[0], StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, p[1] - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                String ctype = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                }
                if (fileName != null) {
                    files.put(name, new UploadedFile(name, fileName, ctype, content));
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private static String headerParam(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

}
