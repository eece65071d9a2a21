/*
 * Backend stand-in: the security centre of the logged-in user. Codes go out through
 * user/v2/users/verify-code/send (read back by the host through G /stub/codes); check/verify-code
 * checks every second factor the user has on (email code, phone code, Google Authenticator
 * TOTP of the bound secret, payment password) and answers a one-time token for that business
 * type, which the change endpoints take as verifyCode. At least one of the email, phone and
 * Google factors stays on. Error codes the screens test: 528 wrong email code, 657 wrong phone
 * code or payment password, 527 email taken, 655 phone taken.
 */
package stubserver;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Verify codes and tokens, password, address, payment password, GA, 2FA and Face ID changes. */
public final class SecurityApi {

    static final int GA_CODE_WRONG = 540;
    static final int LAST_FACTOR = 541;
    static final int TOKEN_WRONG = 542;

    /** A token from check/verify-code stays valid this long. */
    static final long TOKEN_TTL_MS = 10 * 60 * 1000L;

    /** Business types of codes sent to a new address: change email/phone, add email/phone. */
    static final int BT_NEW_EMAIL = 30;
    static final int BT_NEW_CELL = 29;
    static final int BT_ADD_EMAIL = 28;
    static final int BT_ADD_CELL = 27;

    /** One user's second factors, payment password and open tokens. */
    static final class Sec {
        Integer emailStatus;
        Integer cellStatus;
        boolean gaBind;
        int gaStatus;
        String gaSecret;
        String pendingSecret;
        int faceStatus;
        final Map<String, long[]> tokens = new HashMap<>();
    }

    private static final Map<State.User, Sec> SEC = Collections.synchronizedMap(new WeakHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private SecurityApi() {
    }

    static Sec sec(State.User u) {
        return SEC.computeIfAbsent(u, k -> new Sec());
    }

    static int emailStatus(State.User u) {
        Sec s = sec(u);
        return u.email == null ? 0 : s.emailStatus == null ? 1 : s.emailStatus;
    }

    static int cellStatus(State.User u) {
        Sec s = sec(u);
        return u.cell == null ? 0 : s.cellStatus == null ? 1 : s.cellStatus;
    }

    /** Puts the security fields (and the profile's) into the user info of user/current. */
    static Map<String, Object> describe(State.User u, Map<String, Object> info) {
        Sec s = sec(u);
        info.put("emailStatus", emailStatus(u));
        info.put("cellStatus", cellStatus(u));
        info.put("gaBind", s.gaBind);
        info.put("gaStatus", s.gaStatus);
        info.put("paymentBind", u.paymentPassword != null);
        info.put("paymentStatus", u.paymentPassword != null ? 1 : 0);
        info.put("faceStatus", s.faceStatus);
        // Bit 1: email verified, bit 2: phone verified (an address is stored only once verified).
        info.put("authValue", (u.email != null ? 2 : 0) | (u.cell != null ? 4 : 0));
        ProfileApi.describe(u, info);
        return info;
    }

    static void register(Router r, State state) {
        r.auth("user/v2/users/verify-code/send", c -> {
            int bt = c.integer("businessType", 0);
            boolean byCell = c.integer("verifyType", 1) == 2;
            String target = byCell ? (c.str("cell") != null ? c.str("cell") : c.user.cell)
                    : (c.str("email") != null ? c.str("email") : c.user.email);
            if (target == null) {
                throw new Router.ApiError(400, byCell ? "No phone number to send to" : "No email to send to");
            }
            State.User owner = byCell ? state.userByCell(target, null) : state.userByEmail(target);
            if (owner != null && owner != c.user) {
                throw byCell ? new Router.ApiError(PassportApi.PHONE_EXISTS, "This phone number is already registered")
                        : new Router.ApiError(PassportApi.EMAIL_EXISTS, "This email is already registered");
            }
            State.Code code = state.sendCode(target, bt);
            System.err.println("stubserver: code " + code.code + " sent to " + code.target + " (business type " + bt + ")");
            return Router.map("expire", 60);
        });
        r.auth("user/v2/users/pre-check/verify-code", c -> {
            int bt = c.integer("businessType", 0);
            int type = c.integer("verifyType", 1);
            if (type == 4) {
                checkPayment(state, c.user, c.str("verifyCode"));
            } else {
                checkCode(state, c.user, type, bt, c.str("verifyCode"), false);
            }
            return null;
        });
        r.auth("user/v2/users/check/verify-code", c -> checkAll(state, c));
        r.auth("user/v4/my/modify-password", c -> {
            String password = decrypt(state, c.need("password"));
            if (!password.equals(decrypt(state, c.need("confirmPassword")))) {
                throw new Router.ApiError(400, "The two passwords do not match");
            }
            if (!password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[^a-zA-Z0-9]).{8,30}")) {
                throw new Router.ApiError(PassportApi.BAD_PASSWORD_FORMAT,
                        "Password must be 8-30 characters with upper and lower case letters, digits and symbols");
            }
            take(c, 5);
            c.user.password = password;
            state.dropToken(c.token);
            return null;
        });
        r.auth("user/v4/users/modify-email", c -> {
            String email = newAddress(state, c, false, "newEmail", BT_NEW_EMAIL);
            take(c, BT_NEW_EMAIL);
            c.user.email = email;
            state.dropToken(c.token);
            return null;
        });
        r.auth("user/v4/users/modify-cell", c -> {
            String cell = newAddress(state, c, true, "newCell", BT_NEW_CELL);
            take(c, BT_NEW_CELL);
            c.user.cell = cell;
            c.user.cellZd = c.str("newCellZd");
            state.dropToken(c.token);
            return null;
        });
        r.auth("user/v4/users/add-default-email", c -> {
            c.user.email = newAddress(state, c, false, "newEmail", BT_ADD_EMAIL);
            return null;
        });
        r.auth("user/v4/users/add-default-cell", c -> {
            c.user.cell = newAddress(state, c, true, "newCell", BT_ADD_CELL);
            c.user.cellZd = c.str("newCellZd");
            return null;
        });
        r.auth("user/v4/my/modify-payment-password", c -> {
            String password = decrypt(state, c.need("password"));
            if (!password.equals(decrypt(state, c.need("confirmPassword")))) {
                throw new Router.ApiError(400, "The two passwords do not match");
            }
            if (!password.matches("(?=.*[a-zA-Z])(?=.*[0-9]).{8,30}")) {
                throw new Router.ApiError(PassportApi.BAD_PASSWORD_FORMAT,
                        "Payment password must be 8-30 characters with letters and digits");
            }
            take(c, 18);
            c.user.paymentPassword = password;
            return null;
        });
        r.auth("user/v4/users/payment/close", c -> {
            take(c, 20);
            c.user.paymentPassword = null;
            return null;
        });
        r.auth("user/user/has-bind/ga", c -> {
            Sec s = sec(c.user);
            synchronized (s) {
                if (!s.gaBind && s.pendingSecret == null) {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < 16; i++) {
                        b.append(BASE32.charAt(RANDOM.nextInt(32)));
                    }
                    s.pendingSecret = b.toString();
                }
                return Router.map("hasBindGa", s.gaBind, "secret", s.gaBind ? null : s.pendingSecret);
            }
        });
        r.auth("user/v4/user/bind/ga", c -> {
            Sec s = sec(c.user);
            String secret = c.need("secret");
            if (!secret.equals(s.pendingSecret)) {
                throw new Router.ApiError(400, "Unknown Google Authenticator secret");
            }
            if (!totpMatches(secret, c.str("code"))) {
                throw new Router.ApiError(GA_CODE_WRONG, "Incorrect Google verification code");
            }
            take(c, 31);
            s.gaSecret = secret;
            s.pendingSecret = null;
            s.gaBind = true;
            s.gaStatus = 1;
            return null;
        });
        r.auth("user/user/open/ga", c -> {
            if (!sec(c.user).gaBind) {
                throw new Router.ApiError(400, "Google Authenticator is not bound");
            }
            sec(c.user).gaStatus = 1;
            return null;
        });
        r.auth("user/v4/user/close/ga", c -> {
            take(c, 32);
            keepOne(c.user, emailStatus(c.user) == 1 || cellStatus(c.user) == 1);
            sec(c.user).gaStatus = 0;
            return null;
        });
        r.auth("user/v4/user/open/email", c -> {
            if (c.user.email == null) {
                throw new Router.ApiError(400, "Verify an email first");
            }
            sec(c.user).emailStatus = 1;
            return null;
        });
        r.auth("user/v4/user/close/email", c -> {
            take(c, 26);
            keepOne(c.user, sec(c.user).gaStatus == 1 || cellStatus(c.user) == 1);
            sec(c.user).emailStatus = 0;
            return null;
        });
        r.auth("user/v4/user/open/cell", c -> {
            if (c.user.cell == null) {
                throw new Router.ApiError(400, "Verify a phone number first");
            }
            sec(c.user).cellStatus = 1;
            return null;
        });
        r.auth("user/v4/user/close/cell", c -> {
            take(c, 24);
            keepOne(c.user, sec(c.user).gaStatus == 1 || emailStatus(c.user) == 1);
            sec(c.user).cellStatus = 0;
            return null;
        });
        r.auth("user/v4/users/face/open", c -> {
            take(c, 1);
            sec(c.user).faceStatus = 1;
            return null;
        });
        r.auth("user/v4/users/face/close", c -> {
            take(c, 2);
            sec(c.user).faceStatus = 0;
            return null;
        });
    }

    /** Checks the factors the user has on (or only the one verifyType names) and issues a token. */
    private static Object checkAll(State state, Router.Call c) {
        State.User u = c.user;
        Sec s = sec(u);
        int bt = c.integer("businessType", 0);
        int only = c.integer("verifyType", 0);
        boolean email = only == 0 ? emailStatus(u) == 1 : only == 1;
        boolean cell = only == 0 ? cellStatus(u) == 1 : only == 2;
        boolean ga = only == 0 ? s.gaBind && s.gaStatus == 1 : only == 3;
        if (email) {
            checkCode(state, u, 1, bt, c.str("verifyCode"), false);
        }
        if (cell) {
            checkCode(state, u, 2, bt, c.str("cellVerifyCode"), false);
        }
        if (ga && (s.gaSecret == null || !totpMatches(s.gaSecret, c.str("gaVerifyCode")))) {
            throw new Router.ApiError(GA_CODE_WRONG, "Incorrect Google verification code");
        }
        if (only == 0 && (bt == 13 || bt == 14) && u.paymentPassword != null) {
            checkPayment(state, u, c.str("paymentPassword"));
        }
        if (email) {
            checkCode(state, u, 1, bt, c.str("verifyCode"), true);
        }
        if (cell) {
            checkCode(state, u, 2, bt, c.str("cellVerifyCode"), true);
        }
        byte[] raw = new byte[16];
        RANDOM.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) {
            token.append(String.format("%02x", b));
        }
        synchronized (s) {
            s.tokens.put(token.toString(), new long[]{bt, System.currentTimeMillis()});
        }
        return Router.map("code", token.toString(), "expire", TOKEN_TTL_MS / 1000, "valid", 1);
    }

    private static void checkCode(State state, State.User u, int verifyType, int bt, String code, boolean consume) {
        String target = verifyType == 2 ? u.cell : u.email;
        if (target == null || !state.checkCode(target, bt, code, consume)) {
            throw verifyType == 2 ? new Router.ApiError(PassportApi.PHONE_CODE_WRONG, "Incorrect or expired verification code")
                    : new Router.ApiError(PassportApi.EMAIL_CODE_WRONG, "Incorrect or expired verification code");
        }
    }

    private static void checkPayment(State state, State.User u, String encrypted) {
        String stored = u.paymentPassword;
        if (stored == null || encrypted == null || !stored.equals(Xxtea.decryptBase64(encrypted, state.passwordKey))) {
            throw new Router.ApiError(PassportApi.PHONE_CODE_WRONG, "Incorrect payment password");
        }
    }

    /** Uses up a token from check/verify-code, given as verifyCode, for one of these business types. */
    private static void take(Router.Call c, int businessType) {
        Sec s = sec(c.user);
        String token = c.str("verifyCode");
        synchronized (s) {
            long[] t = token == null ? null : s.tokens.get(token);
            if (t == null || t[0] != businessType || System.currentTimeMillis() - t[1] > TOKEN_TTL_MS) {
                throw new Router.ApiError(TOKEN_WRONG, "Verification expired, please verify again");
            }
            s.tokens.remove(token);
        }
    }

    private static void keepOne(State.User u, boolean anotherOn) {
        if (!anotherOn) {
            throw new Router.ApiError(LAST_FACTOR, "Keep at least one security verification on");
        }
    }

    /** A new email or phone of the user, checked against its code and the other users. */
    private static String newAddress(State state, Router.Call c, boolean cell, String name, int bt) {
        String target = c.need(name);
        State.User owner = cell ? state.userByCell(target, null) : state.userByEmail(target);
        if (owner != null && owner != c.user) {
            throw cell ? new Router.ApiError(PassportApi.PHONE_EXISTS, "This phone number is already registered")
                    : new Router.ApiError(PassportApi.EMAIL_EXISTS, "This email is already registered");
        }
        if (!state.checkCode(target, bt, c.str("newVerifyCode"), true)) {
            throw cell ? new Router.ApiError(PassportApi.PHONE_CODE_WRONG, "Incorrect or expired verification code")
                    : new Router.ApiError(PassportApi.EMAIL_CODE_WRONG, "Incorrect or expired verification code");
        }
        return State.normalize(target);
    }

    private static String decrypt(State state, String encrypted) {
        String plain = Xxtea.decryptBase64(encrypted, state.passwordKey);
        if (plain == null) {
            throw new Router.ApiError(PassportApi.BAD_PASSWORD_FORMAT, "Password could not be decrypted");
        }
        return plain;
    }

    /** Whether a code is the TOTP (RFC 6238, SHA-1, 30 s, 6 digits) of the secret, one step either side. */
    static boolean totpMatches(String secret, String code) {
        long step = System.currentTimeMillis() / 30000L;
        for (long s = step - 1; s <= step + 1; s++) {
            if (code != null && totp(secret, s).equals(code.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The six-digit TOTP of a Base32 secret for a 30-second time step. */
    public static String totp(String secret, long step) {
        String clean = secret.toUpperCase(Locale.ROOT).replaceAll("[^A-Z2-7]", "");
        byte[] key = new byte[clean.length() * 5 / 8];
        long buffer = 0;
        int bits = 0;
        int n = 0;
        for (char ch : clean.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                key[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
