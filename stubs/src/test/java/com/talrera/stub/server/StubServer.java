/*
 * Stand-in for the game's servers (dispatch, API, mall, charge, PHP, log and express hosts), which can't be had:
 * a plain JDK HttpServer on 127.0.0.1 that keeps its state in memory (State, seeded from
 * stub-server/seed.json) and answers in the {code, msg, data} shape the app's beans read.
 * Tests and the start command start it (port 0 = any free port); the dispatch answer names its own
 * address for every host, and imPort for the IM link. Endpoints are a map path -> Handler (see Routes).
 */
package com.talrera.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        /** Returns the "data" of a code-200 answer (null for none), or throws ApiError for an error code. */
        Object handle(Req req) throws ApiError;
    }

    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public final State state;
    /** Port of the IM link named in the dispatch answer; set by whoever runs the IM part. */
    public volatile int imPort;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    /** A settings file of stub-server/ (seed data beside the code), read as a map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> json(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server/" + name)) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public StubServer(int port) throws IOException {
        state = new State(json("seed.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        Routes.install(this);
    }

    /** The stand-in IM server beside this one; started with it. */
    public ImServer im;

    public StubServer start() throws IOException {
        http.start();
        im = new ImServer(this);
        return this;
    }

    public void stop() {
        // The app's HTTP calls still in flight end first, while this test runs: their callbacks are then posted to
        // this test's main looper, which is reset after it, and none lands in the next test.
        okhttp3.OkHttpClient client = com.talrera.module.app.AppConfig.zww_client;
        long end = System.currentTimeMillis() + 5000;
        while (client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        im.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = routes.get(path);
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (handler == null) {
            status = 404;
            answer.put("code", 404);
            answer.put("msg", "not found: " + path);
        } else {
            try {
                Req req = new Req(exchange, path);
                Object data;
                synchronized (state) {
                    data = handler.handle(req);
                }
                if (data instanceof byte[]) { // a file, as the download host sends it: its bytes alone
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                answer.put("code", 200);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer.put("code", 500);
                answer.put("msg", String.valueOf(e));
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: query, form or JSON-body parameters as strings, and the caller's session. */
    public final class Req {
        public final String path;
        public final String remoteAddress;
        public final Map<String, String> params = new HashMap<>();
        private final String sessionId;

        Req(HttpExchange exchange, String path) throws IOException {
            this.path = path;
            this.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
            parseForm(exchange.getRequestURI().getRawQuery());
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (body.startsWith("{")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else {
                parseForm(body);
            }
            String header = exchange.getRequestHeaders().getFirst("sessionId");
            sessionId = header != null ? header : params.get("sessionId");
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String get(String key) {
            return params.get(key);
        }

        public String need(String key) throws ApiError {
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "缺少参数" + key);
            }
            return value;
        }

        public int integer(String key, int defaultValue) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** The logged-in user of this request; 302 (session expired) when there is none. */
        public State.User user() throws ApiError {
            State.User user = state.bySession(sessionId);
            if (user == null) {
                throw new ApiError(302, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("stub server " + server.url());
    }
}
