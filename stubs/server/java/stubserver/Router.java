/*
 * Backend stand-in: routes HTTP requests under one base path (such as /fapi/) to handlers by path
 * pattern ("a/{id}/b"), merges query and JSON or form body into one parameter object, checks the
 * Token header on authenticated routes, and writes the app's envelope
 * {code, message, success, data} (code 0 is success, 10002 an invalid token).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Path-pattern router for one base path. */
public final class Router implements HttpHandler {

    /** Code the app reads as "token invalid". */
    public static final int TOKEN_INVALID = 10002;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one call; the returned object becomes the envelope's data. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failure answered with its own code and message. */
    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String pattern, boolean auth, Handler handler) {
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final String base;
    private final State state;
    private final List<Route> routes = new ArrayList<>();

    public Router(String base, State state) {
        this.base = base;
        this.state = state;
    }

    /** Registers a route that needs no login. */
    public Router open(String pattern, Handler handler) {
        routes.add(new Route(pattern, false, handler));
        return this;
    }

    /** Registers a route that needs a valid Token header. */
    public Router auth(String pattern, Handler handler) {
        routes.add(new Route(pattern, true, handler));
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String path = rawPath.startsWith(base) ? rawPath.substring(base.length()) : rawPath;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
        }
        Map<String, Object> env = new LinkedHashMap<>();
        int status = 200;
        try {
            Route route = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                vars = r.match(parts);
                if (vars != null) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                System.err.println("stubserver: no stand-in for " + ex.getRequestMethod() + " " + rawPath);
                throw new ApiError(404, "No stand-in for " + path);
            }
            Call call = new Call(ex, vars, readParams(ex), state);
            if (route.auth && call.user == null) {
                throw new ApiError(TOKEN_INVALID, "Login expired, please log in again");
            }
            Object data = route.handler.handle(call);
            env.put("code", 0);
            env.put("message", "success");
            env.put("success", true);
            env.put("data", data);
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("message", e.getMessage());
            env.put("success", false);
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            env.put("code", 500);
            env.put("message", "Server error: " + e);
            env.put("success", false);
        }
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, then a JSON object or form body over them; a JSON array body is "body". */
    private static JsonObject readParams(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (body.startsWith("[")) {
            params.add("body", JsonParser.parseString(body));
        } else if (!body.isEmpty()) {
            addForm(params, body);
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    /** One request: path variables, merged parameters, headers and the logged-in user. */
    public static final class Call {
        public final HttpExchange exchange;
        public final Map<String, String> vars;
        public final JsonObject params;
        public final Headers headers;
        public final String token;
        public final State.User user;

        Call(HttpExchange exchange, Map<String, String> vars, JsonObject params, State state) {
            this.exchange = exchange;
            this.vars = vars;
            this.params = params;
            this.headers = exchange.getRequestHeaders();
            this.token = headers.getFirst("Token");
            this.user = state.userByToken(token);
        }

        /** A parameter as text, or null when absent, null or blank. */
        public String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.trim().isEmpty() ? null : s.trim();
        }

        public int integer(String name, int fallback) {
            String s = str(name);
            try {
                return s == null ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Invalid " + name);
            }
        }

        public boolean bool(String name) {
            return Boolean.parseBoolean(str(name));
        }

        /** A required parameter. */
        public String need(String name) {
            String s = str(name);
            if (s == null) {
                throw new ApiError(400, name + " is required");
            }
            return s;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    /** Builds an ordered map from alternating keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
