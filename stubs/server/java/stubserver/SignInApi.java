/*
 * Backend stand-in: Google and Telegram sign-in and resetting a forgotten password.
 * Google ID tokens come from the app's stand-in Google account screen ("header.payload.",
 * payload {sub, email, name}); Telegram logins come from the stand-in Telegram page that this class
 * serves under /telegram/auth (the app opens it in its browser; the browser's Telegram session is
 * a cookie), whose Accept link redirects to the app's origin with
 * #tgAuthResult=Base64url({id, first_name, username, auth_date, hash}).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Third-party sign-in and find-password endpoints. */
final class SignInApi {

    static final int THIRD_TOKEN_INVALID = 531;
    static final int PASSWORDS_DIFFER = 508;
    static final int PLATFORM_GOOGLE = 2;
    static final int PLATFORM_TELEGRAM = 3;
    static final int BT_RESET = 17;

    /** Key of the stand-in Telegram bot that signs login results. */
    private static final byte[] BOT_KEY = "stand-in-telegram-bot".getBytes(StandardCharsets.UTF_8);

    private SignInApi() {
    }

    static void register(Router r, State state, HttpServer http) {
        // "platform|thirdId" -> user id of the linked account.
        Map<String, Integer> links = new HashMap<>();
        r.open("passport/public/register/email-check/exists", c -> {
            if (state.userByEmail(c.need("email")) == null) {
                throw new Router.ApiError(PassportApi.NO_SUCH_ACCOUNT, "Account does not exist");
            }
            return null;
        });
        r.open("passport/public/find-password/email-check", c -> {
            if (state.userByEmail(c.need("email")) == null) {
                throw new Router.ApiError(PassportApi.NO_SUCH_ACCOUNT, "Account does not exist");
            }
            return null;
        });
        r.open("passport/v2/public/check/verify-code", c -> {
            checkCode(state, c, c.integer("businessType", 0), false);
            return null;
        });
        r.open("passport/v5/public/find-password/reset", c -> reset(state, c));
        r.open("passport/v5/public/force-password/reset", c -> reset(state, c));
        r.open("passport/public/telegram/authorize", c -> "http://127.0.0.1:"
                + c.exchange.getLocalAddress().getPort() + "/telegram/auth?origin=" + c.need("origin"));
        r.open("passport/public/third/check", c -> {
            Integer id;
            synchronized (links) {
                id = links.get(c.integer("thirdPlatform", 0) + "|" + c.need("thirdId"));
            }
            State.User u = id == null ? null : state.userById(id);
            return u == null ? null : Router.map("email", u.email, "otherUserType", u.userType);
        });
        r.open("passport/public/third/sign", c -> {
            int platform = c.integer("thirdPlatform", PLATFORM_GOOGLE);
            String thirdId = c.need("thirdId");
            checkThirdToken(platform, thirdId, c.need("thirdToken"), c.str("email"));
            String key = platform + "|" + thirdId;
            State.User u;
            if (c.str("verifyCode") == null) {
                Integer id;
                synchronized (links) {
                    id = links.get(key);
                }
                u = id != null ? state.userById(id) : platform == PLATFORM_GOOGLE ? state.userByEmail(c.need("email")) : null;
                if (u == null) {
                    throw new Router.ApiError(PassportApi.NO_SUCH_ACCOUNT, "Account does not exist");
                }
            } else {
                u = registerThird(state, c);
            }
            synchronized (links) {
                links.put(key, u.id);
            }
            return PassportApi.userEntity(state, u, state.newToken(u));
        });
        http.createContext("/telegram/auth", ex -> {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String origin = q.getOrDefault("origin", "");
            String id = q.get("id");
            if (origin.isEmpty()) {
                ex.sendResponseHeaders(400, -1);
                ex.close();
                return;
            }
            if (id == null) {
                page(ex, origin, ex.getRequestHeaders().getFirst("Cookie"));
                return;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("first_name", q.getOrDefault("first_name", q.getOrDefault("username", id)));
            user.addProperty("username", q.getOrDefault("username", "tg" + id));
            long authDate = System.currentTimeMillis() / 1000;
            user.addProperty("auth_date", authDate);
            user.addProperty("hash", telegramHash(id, authDate));
            String result = Base64.getUrlEncoder().encodeToString(user.toString().getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Location", URI.create(origin).resolve("/").toString() + "#tgAuthResult=" + result);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
    }

    /**
     * The login page: with the browser's Telegram session (cookie tg_account=id|username) it asks
     * to log in to the origin as that account, whose Accept link comes back with the id; without
     * one it says so.
     */
    private static void page(HttpExchange ex, String origin, String cookie) throws IOException {
        String account = null;
        for (String c : cookie == null ? new String[0] : cookie.split(";\\s*")) {
            if (c.startsWith("tg_account=")) {
                account = URLDecoder.decode(c.substring("tg_account=".length()), StandardCharsets.UTF_8);
            }
        }
        String html;
        if (account == null) {
            html = "<html><head><title>Telegram</title></head><body><p>Not signed in to Telegram</p></body></html>";
        } else {
            String[] a = account.split("\\|", 2);
            String username = a.length > 1 ? a[1] : "tg" + a[0];
            html = "<html><head><title>Telegram</title></head><body><p>" + origin + " asks to log in with Telegram as "
                    + username + "</p><a href=\"/telegram/auth?origin=" + URLEncoder.encode(origin, StandardCharsets.UTF_8)
                    + "&amp;id=" + URLEncoder.encode(a[0], StandardCharsets.UTF_8) + "&amp;username="
                    + URLEncoder.encode(username, StandardCharsets.UTF_8) + "\">Accept</a></body></html>";
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A code sent to the request's target for this business type; a wrong one answers 528 or 657. */
    private static void checkCode(State state, Router.Call c, int businessType, boolean consume) {
        boolean phone = c.integer("verifyType", 1) == 2;
        if (!state.checkCode(c.need("target"), businessType, c.str("verifyCode"), consume)) {
            throw new Router.ApiError(phone ? PassportApi.PHONE_CODE_WRONG : PassportApi.EMAIL_CODE_WRONG,
                    "Incorrect or expired verification code");
        }
    }

    /** Sets a new password for the email or phone that received the reset code. */
    private static Object reset(State state, Router.Call c) {
        String password = PassportApi.password(state, c);
        String confirm = Xxtea.decryptBase64(c.need("confirmPassword"), state.passwordKey);
        if (!password.equals(confirm)) {
            throw new Router.ApiError(PASSWORDS_DIFFER, "The two passwords are different");
        }
        PassportApi.checkRule(password);
        boolean phone = c.integer("verifyType", 1) == 2;
        String target = c.need("target");
        State.User u = phone ? state.userByCell(target, c.str("cellZd")) : state.userByEmail(target);
        if (u == null) {
            throw new Router.ApiError(PassportApi.NO_SUCH_ACCOUNT, "Account does not exist");
        }
        checkCode(state, c, BT_RESET, true);
        u.password = password;
        return null;
    }

    /** A new user from a third-party sign-in that finished registering with an email code. */
    private static State.User registerThird(State state, Router.Call c) {
        String email = c.need("email");
        if (state.userByEmail(email) != null) {
            throw new Router.ApiError(PassportApi.EMAIL_EXISTS, "This email is already registered");
        }
        String password = PassportApi.password(state, c);
        PassportApi.checkRule(password);
        if (!state.checkCode(email, PassportApi.BT_REGISTER, c.str("verifyCode"), true)) {
            throw new Router.ApiError(PassportApi.EMAIL_CODE_WRONG, "Incorrect or expired verification code");
        }
        JsonObject country = StartApi.countryByNumber(state, c.str("numberCode"));
        State.User u = state.addUser(email, c.str("cell"), c.str("cellZd"),
                country == null ? null : country.get("countryCode").getAsString(), password, c.str("inviterCode"));
        u.userName = c.str("userName");
        state.openAccount(u, 1); // as the email and phone sign-ups do
        return u;
    }

    /** Google: the token's payload names this id and email. Telegram: the result is the bot's, for this id. */
    private static void checkThirdToken(int platform, String thirdId, String token, String email) {
        try {
            if (platform == PLATFORM_GOOGLE) {
                String[] parts = token.split("\\.");
                JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                if (thirdId.equals(p.get("sub").getAsString())
                        && (email == null || email.equalsIgnoreCase(p.get("email").getAsString()))) {
                    return;
                }
            } else if (platform == PLATFORM_TELEGRAM) {
                JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                if (thirdId.equals(p.get("id").getAsString())
                        && telegramHash(thirdId, p.get("auth_date").getAsLong()).equals(p.get("hash").getAsString())) {
                    return;
                }
            }
        } catch (RuntimeException e) {
            // Falls through to the refusal below.
        }
        throw new Router.ApiError(THIRD_TOKEN_INVALID, "Third-party authorization is invalid");
    }

    private static String telegramHash(String id, long authDate) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(BOT_KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((id + "\n" + authDate).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
