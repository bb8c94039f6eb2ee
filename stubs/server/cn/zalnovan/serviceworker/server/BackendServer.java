// Stand-in for the app's backend, which can't be had: the HTTP core of the replacement server
// (loopback only, JSON envelope, login token, route table). Endpoints live in the *Api classes.
package cn.zalnovan.serviceworker.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement of the app's backend. Usage from a test:
 * <pre>
 *   BackendServer server = new BackendServer().start(0);   // any free port
 *   String base = server.baseUrl();                         // "http://127.0.0.1:PORT/"
 *   ...
 *   server.stop();
 * </pre>
 * Endpoints are added with {@link #get}/{@link #post} (need a logged-in worker) and
 * {@link #publicGet}/{@link #publicPost}; each group of endpoints has its own class with a static
 * {@code install(BackendServer)} called from the constructor.
 */
public class BackendServer {
    public static final String TOKEN_HEADER = "token";

    private static final class Route {
        final String method;
        final boolean isPublic;
        final Handler handler;

        Route(String method, boolean isPublic, Handler handler) {
            this.method = method;
            this.isPublic = isPublic;
            this.handler = handler;
        }
    }

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, HttpHandler> rawContexts = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;
    private boolean verbose;

    /** Seeded from system property {@code server.seed}, default {@code stubs/server/seed.json}. */
    public BackendServer() {
        this(Paths.get(System.getProperty("server.seed", "stubs/server/seed.json")));
    }

    public BackendServer(Path seedFile) {
        this(State.load(seedFile));
    }

    public BackendServer(State state) {
        this.state = state;
        AccountApi.install(this);
        MeApi.install(this);
        UploadApi.install(this);
        OrderApi.install(this);
        HallApi.install(this);
        AppApi.install(this);
        // Later groups: XxxApi.install(this);
    }

    // ---- route table ----

    /** Adds an endpoint. {@code path} as in api.md, with or without the leading "/". */
    public void route(String method, String path, boolean isPublic, Handler handler) {
        String p = path.startsWith("/") ? path : "/" + path;
        routes.put(p, new Route(method.toUpperCase(), isPublic, handler));
    }

    public void get(String path, Handler handler) {
        route("GET", path, false, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, false, handler);
    }

    public void publicGet(String path, Handler handler) {
        route("GET", path, true, handler);
    }

    public void publicPost(String path, Handler handler) {
        route("POST", path, true, handler);
    }

    /**
     * Serves everything under {@code prefix} (e.g. "/upload/") with a plain HttpHandler, for what
     * is not a JSON endpoint (uploads, the apk). Call before {@link #start}.
     */
    public void rawContext(String prefix, HttpHandler handler) {
        rawContexts.put(prefix, handler);
    }

    // ---- life cycle ----

    /** Starts listening on 127.0.0.1:{@code port} (0 = any free port). */
    public BackendServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        http.createContext("/", this::handle);
        for (Map.Entry<String, HttpHandler> e : rawContexts.entrySet()) {
            http.createContext(e.getKey(), e.getValue());
        }
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" — what the app's base URL should be set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Logs one line per request to stdout. */
    public BackendServer setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    // ---- for tests (each takes the state lock) ----

    /** The live state; synchronize on it when changing or reading several things at once. */
    public State state() {
        return state;
    }

    /** The last SMS code sent to {@code phone} (also after it was used), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCodes.get(phone);
        }
    }

    public Worker worker(String phone) {
        synchronized (state) {
            return state.workerByPhone(phone);
        }
    }

    /** Logs a worker in without the app (as login would) and returns the token. */
    public String login(String phone) {
        synchronized (state) {
            Worker w = state.workerByPhone(phone);
            if (w == null) {
                throw new IllegalArgumentException("no worker with phone " + phone);
            }
            return state.newSession(w);
        }
    }

    /** Ends a session: the token then gets code 300. */
    public void endSession(String token) {
        synchronized (state) {
            state.endSession(token);
        }
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, new Reply(404, "not found", null));
                return;
            }
            if (!route.method.equals(ex.getRequestMethod().toUpperCase())) {
                send(ex, 405, new Reply(405, "method not allowed", null));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            Reply reply = dispatch(route, new Params(params, baseUrl()), token);
            if (verbose) {
                System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + params
                        + " -> " + reply.code + " " + reply.msg);
            }
            send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new Reply(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Route route, Params params, String token) {
        synchronized (state) {
            Worker me = null;
            boolean noToken = token == null || token.isEmpty() || token.equals("1");
            if (!noToken) {
                me = state.sessionWorker(token);
            }
            if (!route.isPublic) {
                if (noToken) {
                    return new Reply(100, "请先登录", null);
                }
                if (me == null) {
                    return new Reply(300, "登录已过期，请重新登录", null);
                }
            }
            try {
                Reply r = route.handler.handle(params, me);
                return r == null ? Reply.ok("") : r;
            } catch (Reply.Fail f) {
                return new Reply(f.code, f.getMessage(), null);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Sends {@code reply} as the JSON envelope with the given HTTP status. */
    public void send(HttpExchange ex, int status, Reply reply) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", reply.code);
        o.addProperty("msg", reply.msg);
        if (reply.data != null) {
            o.add("data", gson.toJsonTree(reply.data));
        }
        byte[] out = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- standalone ----

    public static void main(String[] args) {
        int port = Integer.getInteger("server.port", 8089);
        BackendServer server = new BackendServer().setVerbose(true).start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }
}
