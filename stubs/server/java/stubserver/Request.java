/*
 * Stand-in for the app's backend server: one incoming request as the handlers see it.
 *
 * Parameters are merged from the URL query (@Query) and a form-encoded body (@Field), query first;
 * a key sent several times keeps all its values (params(name)). A JSON body (@Body) is read with
 * json(). After the loginToken check, user() is the caller's user record from the Store.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    private final String method;
    private final String path;
    private final com.sun.net.httpserver.Headers headers;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final byte[] body;
    private JsonObject user;

    private Request(String method, String path, com.sun.net.httpserver.Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    static Request read(HttpExchange exchange, String path) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            body = out.toByteArray();
        }
        Request r = new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body);
        r.parseForm(exchange.getRequestURI().getRawQuery());
        String type = r.header("Content-Type");
        if (type != null && type.toLowerCase().contains("application/x-www-form-urlencoded")) {
            r.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void parseForm(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    public String method() {
        return method;
    }

    /** The path without leading "/", e.g. "applogin/loginin". */
    public String path() {
        return path;
    }

    /** A request header (case-insensitive name), or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The first value of a query/form parameter, or null when absent. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** All values sent under one key (Retrofit sends a @Field list as repeated keys). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
    }

    /** The first value of each parameter (for logging and generic handlers). */
    public Map<String, String> params() {
        Map<String, String> flat = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            flat.put(e.getKey(), e.getValue().isEmpty() ? null : e.getValue().get(0));
        }
        return flat;
    }

    /** A parameter that must be present and non-blank; otherwise the call fails with a desc naming it. */
    public String require(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Envelope.Failure("缺少参数 " + name);
        }
        return v.trim();
    }

    /** An integer parameter, or fallback when absent or blank; a non-number fails the call. */
    public int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Envelope.Failure("参数 " + name + " 不是数字: " + v);
        }
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public byte[] bodyBytes() {
        return body.clone();
    }

    /** The body parsed as JSON; an empty or malformed body fails the call. */
    public JsonElement json() {
        try {
            JsonElement e = JsonParser.parseString(bodyText());
            if (e == null || e.isJsonNull()) {
                throw new Envelope.Failure("请求体为空");
            }
            return e;
        } catch (com.google.gson.JsonParseException e) {
            throw new Envelope.Failure("请求体不是有效的JSON: " + e.getMessage());
        }
    }

    /** The caller's user record (a copy from Store.users()); null on public endpoints. */
    public JsonObject user() {
        return user;
    }

    /** The caller's userId; only on endpoints registered with handle(). */
    public long userId() {
        if (user == null) {
            throw new IllegalStateException("no logged-in user on public endpoint " + path);
        }
        return user.get(Store.USER_ID).getAsLong();
    }

    void setUser(JsonObject user) {
        this.user = user;
    }
}
