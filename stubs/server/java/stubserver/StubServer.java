/*
 * Stand-in for the app's backend server (the pig-farm API that the app reaches through
 * Constants.BASE_URL / the "BaseUrl" preference). Only for local runs and tests; uses only the JDK
 * HTTP server and Gson.
 *
 * StubServer is the core: it listens on 127.0.0.1, turns each request into a Request, checks the
 * loginToken header for non-public paths, calls the handler registered for the path and writes the
 * answer (JSON, or the bytes of a Raw answer). Areas of the API live in their own classes (see
 * Endpoints); every class of package stubserver that implements Endpoints is found and registered
 * when a server is created, so a new area is just a new file.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class StubServer {

    /** What an endpoint does. Return a JsonElement (usually from Envelope) or any object Gson can write. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final Handler handler;
        final boolean isPublic;

        Route(Handler handler, boolean isPublic) {
            this.handler = handler;
            this.isPublic = isPublic;
        }
    }

    /** An answer that is not JSON (a stored file's bytes): status, content type, extra headers, body. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new java.util.LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** A server with an empty Store and every Endpoints class of this package registered. */
    public StubServer() {
        this(new Store());
    }

    /** A server over the given Store, with every Endpoints class of this package registered. */
    public StubServer(Store store) {
        this.store = store;
        for (Endpoints area : discoverAreas()) {
            register(area);
        }
    }

    public Store store() {
        return store;
    }

    /** Starts again from an empty backend: clears the Store and registers every area anew. */
    public void reset() {
        store.clear();
        routes.clear();
        for (Endpoints area : discoverAreas()) {
            register(area);
        }
    }

    /** Adds one area's handlers (areas found by discovery are already added). */
    public StubServer register(Endpoints area) {
        area.register(this);
        return this;
    }

    /** Registers a handler that needs a valid loginToken header. Path without leading "/", e.g. "set/setupAddComAndFarm". */
    public void handle(String path, Handler handler) {
        put(path, new Route(handler, false));
    }

    /**
     * Registers a handler that anyone may call (no loginToken check). A path ending in "/*" takes
     * every path below it that has no handler of its own.
     */
    public void handlePublic(String path, Handler handler) {
        put(path, new Route(handler, true));
    }

    private void put(String path, Route route) {
        String key = normalize(path);
        if (routes.put(key, route) != null) {
            log("WARNING: endpoint registered twice, the later one wins: " + key);
        }
    }

    /** Starts listening on 127.0.0.1; port 0 picks any free port. Returns this. */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started at " + getBaseUrl());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's BaseUrl setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = normalize(URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
        JsonElement answer;
        try {
            Request request = Request.read(exchange, path);
            Object result = dispatch(request);
            if (result instanceof Raw) {
                sendRaw(exchange, path, (Raw) result);
                return;
            }
            answer = (JsonElement) result;
        } catch (Exception e) {
            log("ERROR in " + path + ": " + e);
            e.printStackTrace();
            answer = Envelope.fail("500", "stub server error in " + path + ": " + e);
        }
        String code = answer.isJsonObject() && answer.getAsJsonObject().has("code")
                ? answer.getAsJsonObject().get("code").getAsString() : "-";
        String desc = !"0".equals(code) && answer.isJsonObject() && answer.getAsJsonObject().has("desc")
                ? " (" + answer.getAsJsonObject().get("desc").getAsString() + ")" : "";
        log(exchange.getRequestMethod() + " /" + path + " -> code " + code + desc);
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendRaw(HttpExchange exchange, String path, Raw raw) throws IOException {
        log(exchange.getRequestMethod() + " /" + path + " -> " + raw.status + ", " + raw.body.length + " bytes");
        if (raw.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        }
        raw.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private Object dispatch(Request request) throws Exception {
        Route route = routes.get(request.path());
        for (String p = request.path(); route == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            route = routes.get(p + "/*");
        }
        if (route == null) {
            log("UNKNOWN PATH " + request.method() + " /" + request.path() + " params=" + request.params());
            return Envelope.fail("404", "stub server has no endpoint for " + request.path());
        }
        if (!route.isPublic) {
            String token = request.header("loginToken");
            Long userId = token == null ? null : store.userIdForToken(token);
            JsonObject user = userId == null ? null : store.users().get(userId);
            if (user == null) {
                return Envelope.fail("401", "登录已失效，请重新登录 (loginToken missing or unknown)");
            }
            request.setUser(user);
        }
        try {
            Object result;
            synchronized (store.lock) {
                result = route.handler.handle(request);
            }
            return result instanceof JsonElement || result instanceof Raw ? result : GSON.toJsonTree(result);
        } catch (Envelope.Failure f) {
            return Envelope.fail(f.code, f.getMessage());
        }
    }

    private static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public static void log(String line) {
        System.err.println("[stub-server] " + line);
    }

    /** Finds every concrete class of package stubserver that implements Endpoints, in name order. */
    private static List<Endpoints> discoverAreas() {
        List<String> names = new ArrayList<>();
        try {
            URL self = StubServer.class.getResource("StubServer.class");
            if (self != null && "file".equals(self.getProtocol())) {
                File[] files = new File(self.toURI()).getParentFile().listFiles();
                for (File f : files == null ? new File[0] : files) {
                    names.add(f.getName());
                }
            } else if (self != null && "jar".equals(self.getProtocol())) {
                JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith("stubserver/") && n.indexOf('/', "stubserver/".length()) < 0) {
                        names.add(n.substring("stubserver/".length()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the stubserver package", e);
        }
        Collections.sort(names);
        List<Endpoints> areas = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) {
                continue;
            }
            try {
                Class<?> c = Class.forName("stubserver." + n.substring(0, n.length() - 6), false,
                        StubServer.class.getClassLoader());
                if (Endpoints.class.isAssignableFrom(c) && !c.isInterface()
                        && !Modifier.isAbstract(c.getModifiers())) {
                    areas.add((Endpoints) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create area " + n, e);
            }
        }
        return areas;
    }

    /** Starts a server on the port given as the first argument (default 8080) and prints its address. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer().start(port);
        System.out.println("Stub server for the app's backend listening at " + server.getBaseUrl());
        System.out.println("Endpoints: " + new java.util.TreeSet<>(server.routes.keySet()));
    }
}
