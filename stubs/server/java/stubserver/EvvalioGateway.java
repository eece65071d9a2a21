/*
 * Payment gateway stand-in for the bundled card payment SDK (co.evvalio.android_sdk), on its own
 * port on 127.0.0.1: keeps payment sessions, checks each request's signature as the SDK makes it,
 * authorizes cards by rule and runs the 3DS lookup, process and callback steps.
 *
 * Card rules: a number that fails the Luhn check is invalid, an expired card or a number ending in
 * 0002 is declined, a number ending in 3220 needs a 3DS challenge, any other number pays. Session
 * status: 0 paid, 1 pending, 2 declined. The backend opens a session for a deposit with
 * openSession and reads its outcome with session(id).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/** The gateway's HTTP server and its in-memory sessions, cards and transactions. */
public final class EvvalioGateway {

    public static final int PAID = 0;
    public static final int PENDING = 1;
    public static final int DECLINED = 2;

    private static final int STATUS_OK = 0;
    private static final int STATUS_3DS = 2000;
    private static final int STATUS_ERROR = -1;

    /** One payment: what the SDK shows and how it ended. */
    public static final class Session {
        public final String id;
        public final String ephemeralKey;
        public final String orderId;
        public final String amount;
        public final String currency;
        public final String email;
        public final String countryCode;
        public final String merchantId;
        public final long createdAt = System.currentTimeMillis();
        public volatile int status = PENDING;
        public volatile long paidAt;
        public volatile long transactionId;

        Session(String id, String ephemeralKey, String orderId, String amount, String currency, String email,
                String countryCode, String merchantId) {
            this.id = id;
            this.ephemeralKey = ephemeralKey;
            this.orderId = orderId;
            this.amount = amount;
            this.currency = currency;
            this.email = email;
            this.countryCode = countryCode;
            this.merchantId = merchantId;
        }
    }

    /** A card saved under a token; the SDK shows it by the token's id. */
    private static final class Card {
        final String pan;
        final String holder;
        final int expMonth;
        final int expYear;

        Card(String pan, String holder, int expMonth, int expYear) {
            this.pan = pan;
            this.holder = holder;
            this.expMonth = expMonth;
            this.expYear = expYear;
        }
    }

    /** One authorization, with what its 3DS steps have agreed. */
    private static final class Tx {
        final long id;
        final Session session;
        final String tokenId;
        String sdkTransId;
        String serverTransId;
        String authStatus;

        Tx(long id, Session session, String tokenId) {
            this.id = id;
            this.session = session;
            this.tokenId = tokenId;
        }
    }

    private static final class Reject extends RuntimeException {
        final int code;

        Reject(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Card> cards = new HashMap<>();
    private final Map<Long, Tx> txs = new HashMap<>();
    private long nextTx = 700000001L;
    private long nextToken = 5100001L;
    private HttpServer http;

    public EvvalioGateway start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver-gateway");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the SDK's gateway setting (evvalio.gatewayUrl) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Opens a payment session; its id and ephemeral key go to the app, which starts the SDK with them. */
    public synchronized Session openSession(String orderId, String amount, String currency, String email,
            String countryCode, String merchantId) {
        Session s = new Session("ps_" + hex(8), hex(16), orderId, amount, currency, email, countryCode, merchantId);
        sessions.put(s.id, s);
        return s;
    }

    public synchronized Session session(String id) {
        return sessions.get(id);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String[] p = path.split("/");
        try {
            if (p.length >= 2 && p[0].equals("ibt")) {
                bankPage(ex, p);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject in = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            Object out;
            synchronized (this) {
                if (p.length == 4 && p[0].equals("3ds") && p[2].equals("app")) {
                    out = p[3].equals("lookup") ? lookup(tx(p[1]), in) : process(tx(p[1]), in);
                } else if (p.length == 3 && p[0].equals("3ds") && p[2].equals("callback")) {
                    send(ex, 200, "application/x-www-form-urlencoded", callback(tx(p[1]), in));
                    return;
                } else {
                    out = mobile(path, in, ex);
                }
            }
            send(ex, 200, "application/json", Router.GSON.toJson(out));
        } catch (Reject r) {
            send(ex, 200, "application/json", Router.GSON.toJson(error(r.code, r.getMessage())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Router.GSON.toJson(error(500, "Server error: " + e)));
        }
    }

    private Object mobile(String path, JsonObject in, HttpExchange ex) {
        switch (path) {
            case "mobile/payment_page":
                return paymentPage(signed(in), in);
            case "mobile/authorize":
                return authorize(signed(in), in);
            case "mobile/googlepay":
                return googlePay(signed(in), in);
            case "mobile/status":
                return status(signed(in));
            case "mobile/instant_bank_transfer":
                return bankTransfer(signed(in), in, ex);
            case "mobile/security_warnings":
                return warnings(in);
            default:
                System.err.println("stubserver: gateway has no stand-in for " + path);
                throw new Reject(404, "No stand-in for " + path);
        }
    }

    private Map<String, Object> paymentPage(Session s, JsonObject in) {
        Map<String, Object> out = ok();
        out.put("amount", s.amount);
        out.put("email", s.email);
        out.put("country_code", s.countryCode);
        out.put("currency", s.currency);
        out.put("company_name", s.merchantId);
        out.put("merchant_id", s.merchantId);
        Map<String, Object> saved = new LinkedHashMap<>();
        for (String tokenId : text(in, "related_token_ids").split(",")) {
            Card c = cards.get(tokenId.trim());
            if (c != null) {
                saved.put(tokenId.trim(), Router.map("cardholder_name", c.holder, "exp_month", c.expMonth,
                        "transaction_id", tokenId.trim(), "exp_year", c.expYear,
                        "ccn_masked", c.pan.substring(0, 6) + "*".repeat(c.pan.length() - 10)
                                + c.pan.substring(c.pan.length() - 4)));
            }
        }
        out.put("saved_cards", saved);
        return out;
    }

    private Map<String, Object> authorize(Session s, JsonObject in) {
        Card card;
        String tokenId = null;
        if (in.has("ccn")) {
            String pan = text(in, "ccn").replaceAll("\\D", "");
            if (pan.length() < 12 || !luhn(pan)) {
                throw new Reject(2001, "Invalid card number");
            }
            card = new Card(pan, text(in, "cardholder_name"), number(in, "exp_month"), number(in, "exp_year"));
            if ("init".equals(text(in, "token_id"))) {
                tokenId = String.valueOf(nextToken++);
                cards.put(tokenId, card);
            }
        } else {
            card = cards.get(text(in, "token_id"));
            if (card == null) {
                throw new Reject(2004, "Unknown card token");
            }
            if (!text(in, "cvc_code").matches("\\d{3,4}")) {
                throw new Reject(2005, "Invalid CVC");
            }
        }
        if (YearMonth.of(card.expYear, Math.max(1, Math.min(12, card.expMonth))).isBefore(YearMonth.now())) {
            s.status = DECLINED;
            throw new Reject(2002, "Card expired");
        }
        if (card.pan.endsWith("0002")) {
            s.status = DECLINED;
            throw new Reject(2003, "Card declined");
        }
        Tx tx = new Tx(nextTx++, s, tokenId);
        txs.put(tx.id, tx);
        if (card.pan.endsWith("3220")) {
            return Router.map("status", STATUS_3DS, "url_3ds", "3ds/" + tx.id + "/redirect", "transaction_id", tx.id);
        }
        pay(tx);
        Map<String, Object> out = ok();
        out.put("price", s.amount);
        out.put("currency", s.currency);
        out.put("transaction_id", tx.id);
        if (tokenId != null) {
            out.put("related_token_ids", tokenId);
        }
        return out;
    }

    private Map<String, Object> googlePay(Session s, JsonObject in) {
        if (text(in, "token").isEmpty()) {
            throw new Reject(2006, "Missing Google Pay token");
        }
        Tx tx = new Tx(nextTx++, s, null);
        txs.put(tx.id, tx);
        pay(tx);
        return ok();
    }

    private Map<String, Object> status(Session s) {
        return Router.map("status", s.status, "order_id", s.orderId, "amount", s.amount, "currency", s.currency,
                "creation_timestamp", s.createdAt, "payment_timestamp", s.paidAt);
    }

    private Map<String, Object> bankTransfer(Session s, JsonObject in, HttpExchange ex) {
        if (!s.ephemeralKey.equals(text(in, "ephemeral_key"))) {
            throw new Reject(1002, "Invalid signature");
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/ibt/" + s.id;
        return Router.map("start_url", base, "return_urls", Router.map("success_url", base + "/success",
                "return_url", base + "/success", "failed_url", base + "/failed", "notification_url", base),
                "merchant_id", s.merchantId, "cif", "");
    }

    /** The SDK signs the warnings with the list flattened into "warnings.N.key" entries. */
    private Map<String, Object> warnings(JsonObject in) {
        Session s = sessionOf(text(in, "session_id"));
        JsonObject flat = new JsonObject();
        boolean abort = false;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonArray list = e.getValue().getAsJsonArray();
                for (int i = 0; i < list.size(); i++) {
                    for (Map.Entry<String, JsonElement> f : list.get(i).getAsJsonObject().entrySet()) {
                        flat.add(e.getKey() + "." + (i + 1) + "." + f.getKey(), f.getValue());
                        abort |= f.getKey().equals("id") && f.getValue().getAsString().equals("SW01");
                    }
                }
            } else {
                flat.add(e.getKey(), e.getValue());
            }
        }
        checkSignature(flat, s);
        return Router.map("status", STATUS_OK, "abort_transaction", abort ? 1 : 0);
    }

    /** Answers only the names asked for, as the 3DS server does. */
    private Map<String, Object> lookup(Tx tx, JsonObject in) {
        check3ds(tx, in);
        Map<String, Object> all = new HashMap<>();
        all.put("callbackUrlSDK", "3ds/" + tx.id + "/callback");
        all.put("license_android", "stand-in");
        all.put("ProtocolVersion", "2.2.0");
        all.put("RID", "A000000003");
        all.put("KID", "1");
        all.put("publicKey", "stand-in");
        all.put("CA", "stand-in");
        all.put("CA_G2", "stand-in");
        all.put("app_bundle_id", "stand-in");
        all.put("threed_channel", "01");
        all.put("MD", String.valueOf(tx.id));
        all.put("sdkTransID", tx.sdkTransId);
        all.put("threeDSServerTransID", tx.serverTransId);
        all.put("authentication_status", tx.authStatus);
        Map<String, Object> out = new LinkedHashMap<>();
        if (in.has("params") && in.get("params").isJsonArray()) {
            for (JsonElement name : in.getAsJsonArray("params")) {
                Object value = all.get(name.getAsString());
                if (value != null) {
                    out.put(name.getAsString(), value);
                }
            }
        }
        return out;
    }

    /** Every card that reaches 3DS here is challenged. */
    private Map<String, Object> process(Tx tx, JsonObject in) {
        check3ds(tx, in);
        tx.sdkTransId = in.has("sdkTransID") && !in.get("sdkTransID").isJsonNull() ? text(in, "sdkTransID") : null;
        tx.serverTransId = "ts-" + tx.id;
        // Fixed at "C", which in EMV 3-D Secure means the cardholder must complete a challenge.
        // Here it is set whatever the request or card holds, while a real 3-D Secure server can
        // also authenticate without a challenge (the frictionless flow) and answer "Y" directly.
        tx.authStatus = "C";
        JsonObject challenge = new JsonObject();
        challenge.addProperty("messageType", "CRes");
        challenge.addProperty("threeDSServerTransID", tx.serverTransId);
        challenge.addProperty("acsTransID", "acs-" + tx.id);
        challenge.addProperty("sdkTransID", tx.sdkTransId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("authentication_status", tx.authStatus);
        out.put("MD", String.valueOf(tx.id));
        out.put("ProtocolVersion", "2.2.0");
        out.put("threeDSServerTransID", tx.serverTransId);
        if (tx.sdkTransId != null) {
            out.put("sdkTransID", tx.sdkTransId);
        }
        out.put("clientAuthResponse", challenge.toString());
        return out;
    }

    /** The payment is taken only when the cardholder passed the challenge; the answer is form encoded. */
    private String callback(Tx tx, JsonObject in) {
        check3ds(tx, in);
        tx.authStatus = text(in, "authentication_status");
        if (!"Y".equals(tx.authStatus)) {
            tx.session.status = DECLINED;
            return "errorcode=3001&errormessage=Authentication failed";
        }
        pay(tx);
        return "errorcode=0&amount=" + tx.session.amount + "&currency=" + tx.session.currency + "&transactionid="
                + tx.id + "&related_token_ids=" + (tx.tokenId == null ? "" : tx.tokenId);
    }

    /** The bank transfer's page: pay or cancel, each going to the return URL the SDK watches for. */
    private void bankPage(HttpExchange ex, String[] p) throws IOException {
        Session s;
        synchronized (this) {
            s = sessionOf(p[1]);
            if (p.length == 3 && p[2].equals("success")) {
                Tx tx = new Tx(nextTx++, s, null);
                txs.put(tx.id, tx);
                pay(tx);
            } else if (p.length == 3 && p[2].equals("failed")) {
                s.status = DECLINED;
            }
        }
        String html = p.length == 3
                ? "<html><body><p>" + (p[2].equals("success") ? "Payment received" : "Payment cancelled") + "</p></body></html>"
                : "<html><body><p>Pay " + s.amount + " " + s.currency + " by bank transfer</p>"
                        + "<p><a href=\"/ibt/" + s.id + "/success\">Pay</a></p>"
                        + "<p><a href=\"/ibt/" + s.id + "/failed\">Cancel</a></p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private void pay(Tx tx) {
        tx.session.status = PAID;
        tx.session.paidAt = System.currentTimeMillis();
        tx.session.transactionId = tx.id;
    }

    /** The session of a request signed with the SDK's request signature. */
    private Session signed(JsonObject in) {
        Session s = sessionOf(text(in, "session_id"));
        checkSignature(in, s);
        return s;
    }

    private Session sessionOf(String id) {
        Session s = sessions.get(id);
        if (s == null) {
            throw new Reject(1001, "Unknown session");
        }
        return s;
    }

    private Tx tx(String id) {
        Tx tx = id.matches("\\d+") ? txs.get(Long.parseLong(id)) : null;
        if (tx == null) {
            throw new Reject(1003, "Unknown transaction");
        }
        return tx;
    }

    /**
     * SHA-256 over the top-level primitive values in key order (JSON nulls, objects and arrays
     * left out, the signature itself empty) followed by the session's ephemeral key.
     */
    private static void checkSignature(JsonObject in, Session s) {
        TreeMap<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            sorted.put(e.getKey(), e.getKey().equals("signature") ? JsonParser.parseString("\"\"") : e.getValue());
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement v : sorted.values()) {
            if (v.isJsonPrimitive()) {
                text.append(v.getAsString());
            }
        }
        if (!sha256(text + s.ephemeralKey).equals(text(in, "signature"))) {
            throw new Reject(1002, "Invalid signature");
        }
    }

    /** The 3DS steps sign transaction id, timestamp and ephemeral key in the "security" field. */
    private static void check3ds(Tx tx, JsonObject in) {
        String id = text(in, "transactionid");
        if (!id.equals(String.valueOf(tx.id))
                || !sha256(id + text(in, "timestamp") + tx.session.ephemeralKey).equals(text(in, "security"))) {
            throw new Reject(1002, "Invalid signature");
        }
    }

    private static Map<String, Object> ok() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", STATUS_OK);
        return out;
    }

    private static Map<String, Object> error(int code, String message) {
        return Router.map("status", STATUS_ERROR, "error_code", code, "error_message", message);
    }

    private static String text(JsonObject in, String name) {
        JsonElement e = in.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject in, String name) {
        try {
            return Integer.parseInt(text(in, name));
        } catch (NumberFormatException e) {
            throw new Reject(2007, "Invalid " + name);
        }
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
