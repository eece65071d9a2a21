/*
 * Backend stand-in: the user's profile settings and push registration: object
 * storage under /fapi/tpa/object/ (multipart upload kept in memory, a preview URL, the stored
 * bytes served back), the avatar, the live nickname (2-26 characters), the push
 * registration id sent after login, the analytics identifiers that the app binds, the sign-up
 * link's parameters and the user agreements' addresses by type.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.WeakHashMap;

/** Object storage, avatar, live nickname and push registration id endpoints. */
public final class ProfileApi {

    /** One user's avatar object, live nickname and push registration id. */
    static final class Profile {
        String headImg;
        String headImgUrl;
        String nickname;
        String registrationId;
        /** The analytics identifiers of the user's app, as the app last bound them. */
        com.google.gson.JsonObject trackIds;
    }

    private static final Map<State.User, Profile> PROFILES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<String, byte[]> OBJECTS = Collections.synchronizedMap(new HashMap<>());

    private ProfileApi() {
    }

    static Profile profile(State.User u) {
        return PROFILES.computeIfAbsent(u, k -> new Profile());
    }

    /** Puts the avatar and live nickname into the user info of user/current. */
    static void describe(State.User u, Map<String, Object> info) {
        Profile p = profile(u);
        info.put("headImg", p.headImg);
        info.put("showHeadImg", p.headImgUrl);
        info.put("liveNickName", p.nickname);
    }

    static void register(Router r, State state, HttpServer http) {
        r.auth("user/users/img/upload", c -> {
            String name = c.need("headImg");
            if (!OBJECTS.containsKey(name)) {
                throw new Router.ApiError(404, "No such image: " + name);
            }
            profile(c.user).headImg = name;
            profile(c.user).headImgUrl = "http://127.0.0.1:" + c.exchange.getLocalAddress().getPort()
                    + "/fapi/tpa/object/get/" + name;
            return null;
        });
        r.auth("live/portal/live/nickname/detail", c -> Router.map("uid", c.user.id, "nickname", profile(c.user).nickname));
        r.auth("live/portal/live/nickname/update", c -> {
            String nickname = c.need("nickname");
            if (nickname.length() < 2 || nickname.length() > 26) {
                throw new Router.ApiError(400, "The nickname must be 2 to 26 characters");
            }
            profile(c.user).nickname = nickname;
            return null;
        });
        r.auth("user/v2/registration-id", c -> {
            profile(c.user).registrationId = c.need("registrationId");
            return null;
        });
        // The app's analytics identifiers, bound to the signed-in user (kept for nothing else to read).
        r.open("analy/public/track/report/bind", c -> {
            if (c.user != null) {
                profile(c.user).trackIds = c.params;
            }
            return null;
        });
        // The query parameters of the link the user signed up through, for analytics: the invitation
        // code when there was one.
        r.auth("analy/track/register-url/params", c -> c.user.inviterCode == null || c.user.inviterCode.isEmpty()
                ? new HashMap<String, String>() : Map.of("inviteCode", c.user.inviterCode));
        // The seed's user agreements of the asked type, each with its name and content (markup or
        // a document's address).
        r.open("user/v2/public/agreement/address", c -> {
            java.util.List<Object> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : state.seedList("userAgreements")) {
                if (c.str("agreementTypes") == null
                        || e.getAsJsonObject().get("agreementType").getAsString().equals(c.str("agreementTypes"))) {
                    out.add(ContentApi.hosted(c, e));
                }
            }
            return out;
        });
        Router storage = new Router("/fapi/", state).auth("tpa/object/put/{bucket}/{name}/{expires}", c -> {
            String key = c.vars.get("bucket") + "/" + c.vars.get("name");
            if (!OBJECTS.containsKey(key)) {
                throw new Router.ApiError(404, "No such object: " + key);
            }
            String url = "http://127.0.0.1:" + c.exchange.getLocalAddress().getPort() + "/fapi/tpa/object/get/" + key
                    + "?expires=" + c.vars.get("expires");
            return Router.map("bucket", c.vars.get("bucket"), "name", c.vars.get("name"), "object", key,
                    "expires", Integer.parseInt(c.vars.get("expires")), "url", url, "previewUrl", url);
        });
        http.createContext("/fapi/tpa/object/", ex -> {
            String path = ex.getRequestURI().getPath().substring("/fapi/tpa/object/".length());
            if (path.startsWith("get/")) {
                serve(ex, OBJECTS.get(path.substring(4)));
            } else if ("POST".equals(ex.getRequestMethod()) && !path.startsWith("put/")) {
                upload(ex, state, path);
            } else {
                storage.handle(ex);
            }
        });
    }

    /** The registration id the app last sent for this user, or null. */
    public static String registrationId(State.User u) {
        return profile(u).registrationId;
    }

    private static void serve(HttpExchange ex, byte[] bytes) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stores the file part of a multipart upload under bucket/name (name from the path or the file). */
    private static void upload(HttpExchange ex, State state, String path) throws IOException {
        Map<String, Object> env;
        try {
            if (state.userByToken(ex.getRequestHeaders().getFirst("Token")) == null) {
                throw new Router.ApiError(Router.TOKEN_INVALID, "Login expired, please log in again");
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                throw new Router.ApiError(400, "A multipart body is required");
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(b + 9).replace("\"", "");
            int file = text.indexOf("filename=\"");
            if (file < 0) {
                throw new Router.ApiError(400, "object is required");
            }
            String fileName = text.substring(file + 10, text.indexOf('"', file + 10));
            int start = text.indexOf("\r\n\r\n", file) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            byte[] data = java.util.Arrays.copyOfRange(body, start, end);
            String[] parts = path.split("/", 2);
            String key = parts[0] + "/" + (parts.length > 1 && !parts[1].isEmpty() ? parts[1] : fileName);
            OBJECTS.put(key, data);
            String etag = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
            env = Router.map("code", 0, "message", "success", "success", true, "data", Router.map("bucketName", parts[0],
                    "key", key.substring(parts[0].length() + 1), "etag", etag, "size", data.length,
                    "lastModified", State.now()));
        } catch (Router.ApiError e) {
            env = Router.map("code", e.code, "message", e.getMessage(), "success", false);
        } catch (Exception e) {
            env = Router.map("code", 500, "message", "Server error: " + e, "success", false);
        }
        byte[] out = Router.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }
}
