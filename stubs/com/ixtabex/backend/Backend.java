// Stands in for the airline's backend (the API gateway, the digital gateway, the CMS, the card
// tokeniser and the other hosts named in res/raw/configs.json), which cannot be had. A small HTTP
// server on this machine: every host of configs.json is http://127.0.0.1:<port>/<prefix>/, and
// paths the app writes with a leading "/" arrive without the prefix, so the prefix is dropped and
// the rest of the path picks the handler. Answers are built from the request and an in-memory
// store (reference data from backend-data.json, baskets per session, reservations by PNR);
// a path it does not serve answers 404 with the error body the app's parsers read.
// Start and stop it from code (Backend.start(port) / Backend.stop()) or run main; the app never
// starts it.
package com.ixtabex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** Port of the hosts in res/raw/configs.json. */
    public static final int DEFAULT_PORT = 8080;

    /** First path segments of the hosts in res/raw/configs.json (the "test" environment's hosts add "test/" before theirs). */
    private static final Set<String> PREFIXES = new HashSet<>(Arrays.asList(
            "api", "digital", "web", "cms", "nearform", "tokenex", "mfp", "uct", "lorrovia", "test"));

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static final List<Route> routes = new ArrayList<>();
    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Asked when no route matches (CMS pages); null from it means 404. */
    static Handler fallback;
    /** The paths of the requests served, in order, as the app sent them (host prefixes included). */
    public static final List<String> served = java.util.Collections.synchronizedList(new ArrayList<>());

    private Backend() {
    }

    /** Starts the server on the port (0 picks a free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        if (routes.isEmpty()) {
            ReferenceData.get();
            Shopping.register();
            Ancillaries.register();
            Payments.register();
            PayButton.register();
            Reservations.register();
            Loyalty.register();
            FlightOps.register();
            Partners.register();
            Auth0.register();
            RemoteConfig.register();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", Backend::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops the server; the store is kept, so a restart finds the same bookings. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Runs the server until the process ends; the port is the first argument or "backend.port". */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("backend.port", DEFAULT_PORT);
        System.out.println("Backend listening on http://127.0.0.1:" + start(port) + "/");
    }

    // ---- routing

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        /** False for the hosts that are not the airline's session host (the card tokeniser, 3-D Secure). */
        final boolean session;

        Route(String method, String pattern, Handler handler, boolean session) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
            this.session = session;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || segments.length != path.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{")) {
                    vars.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    static void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    /** A route of a host that keeps no session of the app's: it neither starts nor announces one. */
    static void routeWithoutSession(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    /** An answer with another status than 200, a content type of its own, or extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        }

        /** A 200 answer of bytes (an image). */
        Reply(String contentType, byte[] body) {
            this.status = 200;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json", GSON.toJson(body));
        }

        static Reply html(String body) {
            return new Reply(200, "text/html; charset=utf-8", body);
        }

        static Reply noContent() {
            return new Reply(204, null, null);
        }

        Reply header(String name, String value) {
            headers.add(new String[] {name, value});
            return this;
        }
    }

    /** A failed request: answered with the status and the error body of {@link #error}. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Failure fail(int status, String code, String message) {
        return new Failure(status, code, message);
    }

    /**
     * The error body: "messages" is what the app's ErrorResponse and the APIGW parsers read,
     * "errors.errors" and "statusCode" what its response filters read.
     */
    static JsonObject error(int status, String code, String message) {
        JsonObject detail = o("key", code);
        JsonObject item = o("code", code, "msg", message, "detail", detail, "severity", "ERROR");
        return o("statusCode", status,
                "messages", a(item),
                "errors", o("errors", a(o("code", status, "value", message, "shortText", code))));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Failure failure) {
            reply = Reply.json(failure.status, error(failure.status, failure.code, failure.getMessage()));
        } catch (IllegalArgumentException | com.google.gson.JsonParseException e) {
            // A value of the request that is not what it should be (a number, a date, Base64 ...).
            reply = Reply.json(400, error(400, "service.badRequest", String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            reply = Reply.json(500, error(500, "service.error", String.valueOf(e)));
        }
        try {
            for (String[] header : reply.headers) {
                exchange.getResponseHeaders().add(header[0], header[1]);
            }
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            if (reply.status == 204 || "HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                exchange.sendResponseHeaders(reply.status, reply.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Reply dispatch(HttpExchange exchange) throws IOException {
        served.add(exchange.getRequestURI().getRawPath());
        String[] path = split(exchange.getRequestURI().getRawPath());
        while (path.length > 0 && PREFIXES.contains(path[0])) {
            path = Arrays.copyOfRange(path, 1, path.length);
        }
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        Req req = new Req(exchange, method, path);
        for (Route route : routes) {
            Map<String, String> vars = route.match(method, path);
            if (vars != null) {
                req.vars = vars;
                Session session = route.session ? session(req) : null;
                req.session = session;
                Object result;
                synchronized (session != null ? session : req) { // one session's calls change its basket one at a time
                    result = route.handler.handle(req);
                }
                Reply reply;
                if (result instanceof Reply) {
                    reply = (Reply) result;
                } else if (result == null) {
                    reply = Reply.noContent();
                } else {
                    reply = Reply.json(200, (JsonElement) result);
                }
                if (session != null) {
                    reply.header("X-Correlation-ID", session.id);
                    reply.header("Set-Cookie", "SESSION=" + session.id + "; Path=/");
                    reply.header("Set-Cookie", "XSRF-TOKEN=" + session.xsrf + "; Path=/");
                }
                return reply;
            }
        }
        Object page = fallback == null ? null : fallback.handle(req);
        if (page instanceof Reply) {
            return (Reply) page;
        }
        String shown = "/" + String.join("/", path);
        return Reply.json(404, error(404, "service.notFound", "Not served here: " + method + " " + shown));
    }

    // ---- sessions: one per correlation id (the app sends back the one it was given), else per
    // SESSION cookie; a request with neither starts a new one.

    static final class Session {
        final String id;
        final String xsrf = UUID.randomUUID().toString();
        Shopping.Basket basket;
        /** The profile signed in on this session, if any. */
        String memberId;
        /** flowType of the last flight search ("make", "change" ...). */
        String searchFlow;
        /** When the UI session ends (currentTimeout) and how many more times it may be extended. */
        long expiresAt = System.currentTimeMillis() + Loyalty.UI_SESSION_SECONDS * 1000L;
        int extensionsLeft = Loyalty.UI_SESSION_EXTENSIONS;

        Session(String id) {
            this.id = id;
        }

        Shopping.Basket basket() {
            if (basket == null) {
                throw fail(409, "module.session.expired", "No flights are selected in this session");
            }
            return basket;
        }
    }

    private static Session session(Req req) {
        String id = req.header("X-Correlation-ID");
        if (id == null || id.isEmpty()) {
            id = req.cookie("SESSION");
        }
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
        }
        return sessions.computeIfAbsent(id, Session::new);
    }

    // ---- the request

    static final class Req {
        final HttpExchange exchange;
        final String method;
        final String[] path;
        Map<String, String> vars;
        Session session;
        private String body;
        private JsonElement json;
        private Map<String, List<String>> query;

        Req(HttpExchange exchange, String method, String[] path) {
            this.exchange = exchange;
            this.method = method;
            this.path = path;
        }

        String var(String name) {
            return vars.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String cookie(String name) {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies == null) {
                return null;
            }
            for (String line : cookies) {
                for (String pair : line.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                        return pair.substring(eq + 1).trim();
                    }
                }
            }
            return null;
        }

        /** The token of the Authorization or X-Profile-Auth-Token header, without "Bearer ". */
        String authToken() {
            String token = header("Authorization");
            if (token == null || token.isEmpty()) {
                token = header("X-Profile-Auth-Token");
            }
            if (token == null || token.trim().isEmpty()) {
                return null;
            }
            token = token.trim();
            return token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7).trim() : token;
        }

        List<String> queryAll(String name) {
            if (query == null) {
                query = parseForm(exchange.getRequestURI().getRawQuery());
            }
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        String query(String name) {
            List<String> values = queryAll(name);
            return values.isEmpty() ? null : values.get(0);
        }

        int queryInt(String name, int fallback) {
            String value = query(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String body() {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    body = "";
                }
            }
            return body;
        }

        /** The JSON body as an object (an empty one when there is none). */
        JsonObject json() {
            if (json == null) {
                String text = body().trim();
                if (text.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        json = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        throw fail(400, "service.badRequest", "The body is not JSON");
                    }
                }
            }
            return json.isJsonObject() ? json.getAsJsonObject() : o("items", json);
        }

        Map<String, List<String>> form() {
            return parseForm(body());
        }
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");
            } catch (IOException | IllegalArgumentException ignored) {
                // kept as sent
            }
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    // ---- JSON helpers

    /** An object of the key/value pairs; values are JSON elements, strings, numbers or booleans. */
    static JsonObject o(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.add((String) pairs[i], el(pairs[i + 1]));
        }
        return object;
    }

    static JsonArray a(Object... items) {
        JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(el(item));
        }
        return array;
    }

    static JsonArray list(Iterable<?> items) {
        JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(el(item));
        }
        return array;
    }

    static JsonElement el(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Iterable) {
            return list((Iterable<?>) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** {"data": value}: the wrapper of the gateway's answers (ApiResponse and the "data" parser). */
    static JsonObject data(Object value) {
        return o("data", value);
    }

    static String str(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        JsonElement value = object.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int integer(JsonObject object, String key, int fallback) {
        String value = str(object, key);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject object, String key) {
        String value = str(object, key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes"));
    }

    static JsonArray array(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonArray()
                ? object.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject object(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonObject()
                ? object.getAsJsonObject(key) : null;
    }

    static String require(String value, String what) {
        if (value == null || value.trim().isEmpty()) {
            throw fail(400, "service.badRequest", what + " is missing");
        }
        return value.trim();
    }
}
