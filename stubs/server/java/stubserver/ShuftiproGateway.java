/*
 * Identity verification stand-in for the bundled SDK (com.sp.shuftipro_sdk), on its own ports on
 * 127.0.0.1: REST calls under the HTTP root, and on the websocket port the status socket
 * (socket.io, path /v2.0), the frame socket (socket.io, path /v1.1) and the plain auto-capture
 * and NFC sockets (ShuftiproSockets).
 *
 * A verification is created from the caller's request (it needs a reference and a bearer or basic
 * authorization), lists the steps the request names (document, document_two, address, consent,
 * face), takes each step's proofs, and is decided once every step is in: accepted when each proof
 * is a readable image or PDF (and a document has its back side when one is required), declined
 * otherwise, or cancelled when the user leaves. The decision is pushed on the status socket as a
 * requestStatus event. A reference already decided answers with its event instead of a new
 * verification. Phrases, countries and languages: stubs/server/data/shuftipro.json (or the file
 * named by -Dstubserver.shuftiproData).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The stand-in's HTTP server and its verifications. */
public final class ShuftiproGateway {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The steps a request may ask for, in the order they are done. */
    private static final String[] STEPS = {"document", "document_two", "address", "consent", "face"};

    /** One verification: the request, its steps and proofs, and how it ended. */
    public static final class Verification {
        public final String id;
        public final String reference;
        public final JsonObject request;
        public final List<String> steps = new ArrayList<>();
        public final Map<String, JsonObject> proofs = new ConcurrentHashMap<>();
        public volatile String consent;
        /** Null while open, then verification.accepted, verification.declined or verification.cancelled. */
        public volatile String event;
        public volatile String reason;
        public final List<String> declinedReasons = new ArrayList<>();
        public volatile int frames;

        Verification(String id, String reference, JsonObject request) {
            this.id = id;
            this.reference = reference;
            this.request = request;
        }
    }

    private final Map<String, Verification> byId = new ConcurrentHashMap<>();
    private final Map<String, Verification> byReference = new ConcurrentHashMap<>();
    private final JsonObject data;
    private HttpServer http;
    private ExecutorService pool;
    private ShuftiproSockets sockets;

    public ShuftiproGateway() throws IOException {
        data = loadData();
    }

    /** Starts the HTTP server on this port and the sockets on the next (both ephemeral for 0). */
    public ShuftiproGateway start(int port) throws Exception {
        sockets = new ShuftiproSockets(port == 0 ? 0 : port + 1, this);
        sockets.startAndWait();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shuftipro-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
        if (sockets != null) {
            try {
                sockets.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sockets = null;
        }
    }

    /** REST root, for the SDK's shuftipro.baseUrl setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Socket root, for the SDK's shuftipro.socketUrl and shuftipro.frameSocketUrl settings. */
    public String socketUrl() {
        return "http://127.0.0.1:" + sockets.getPort();
    }

    /** Plain websocket root, for the SDK's shuftipro.wsUrl setting. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + sockets.getPort();
    }

    public Verification verification(String id) {
        return id == null ? null : byId.get(id);
    }

    public Verification byReference(String reference) {
        return byReference.get(reference);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject params = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        int status = 200;
        Object answer;
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !(auth.startsWith("Bearer ") || auth.startsWith("Basic ")) || auth.trim().split(" ").length < 2) {
                status = 401;
                answer = error("request.unauthorized", "Authorization is missing or invalid");
            } else {
                answer = route(path, query, params);
                if (answer == null) {
                    status = 404;
                    answer = error("request.invalid", "No stand-in for " + path);
                }
            }
        } catch (ApiError e) {
            status = e.status;
            answer = error(e.event, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = error("request.invalid", "Server error: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A failed call with the event the SDK reports to its caller. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final String event;

        ApiError(int status, String event, String message) {
            super(message);
            this.status = status;
            this.event = event;
        }
    }

    private Object route(String path, Map<String, String> query, JsonObject params) {
        switch (path) {
            case "verification":
                return create(params);
            case "verification/data":
                return setup(need(query.get("request_id")), query.getOrDefault("language", "en"));
            case "verification/consent":
                return consent(need(str(params, "request_id")), str(params, "consent_status"));
            case "verification/service":
                return service(params);
            case "verification/status":
            case "verification/result":
                return status(need(str(params, "request_id", "reference")));
            case "verification/service-status":
                need(str(params, "request_id"));
                return map("error", false, "status", "accepted", "continue_polling", false, "proof_needed", false);
            case "verification/persistent-status":
                return map("error", false, "end_persistent_wait_time", true, "continue_polling", false);
            case "verification/ocr":
                return map("error", false, "data", map("ocr_inputs", new JsonObject(), "status", "done"));
            case "verification/ocr/submit":
            case "verification/help":
                return map("error", false, "message", "received");
            case "verification/cancel":
                return cancel(need(str(params, "request_id")));
            case "verification/finish":
                return map("error", false);
            case "verification/questionnaire":
                return map("error", false, "data", new JsonArray());
            case "verification/countries":
                return map("countries", data.get("countries"));
            case "verification/languages":
                return map("languages", data.get("languages"));
            case "verification/otp/send":
            case "verification/otp/verify":
            case "verification/otp/decline":
                return map("error", false, "message", "not required");
            case "sdk/version":
                return map("platform", query.getOrDefault("platform", "android"), "version", "1.0.0");
            default:
                return null;
        }
    }

    /** Creates the verification, or answers a decided reference with its event. */
    private Object create(JsonObject request) {
        String reference = str(request, "reference");
        if (reference == null) {
            throw new ApiError(400, "request.invalid", "reference is required");
        }
        Verification known = byReference.get(reference);
        if (known != null && known.event != null && !"verification.cancelled".equals(known.event)) {
            return map("reference", reference, "event", known.event, "declined_reason", known.reason);
        }
        String id = randomId();
        Verification v = new Verification(id, reference, request);
        for (String step : STEPS) {
            if (request.has(step) && !request.get(step).isJsonNull()) {
                v.steps.add(step);
            }
        }
        if (v.steps.isEmpty()) {
            throw new ApiError(400, "request.invalid", "the request names no verification step");
        }
        byId.put(id, v);
        byReference.put(reference, v);
        return map("reference", reference, "event", null,
                "verification_url", baseUrl() + "verification/process/" + id);
    }

    /** The set-up the SDK shows: request, steps still to do, phrases, countries, languages. */
    private Object setup(String id, String language) {
        Verification v = find(id);
        JsonObject request = new JsonObject();
        request.addProperty("reference", v.reference);
        request.addProperty("country", str(v.request, "country"));
        request.addProperty("language_code", language.isEmpty() ? "en" : language);
        request.addProperty("email", str(v.request, "email"));
        request.addProperty("show_results", "1");
        request.addProperty("allow_online", flag(v.request, "allow_online", "1"));
        request.addProperty("allow_offline", flag(v.request, "allow_offline", "1"));
        JsonArray order = new JsonArray();
        v.steps.forEach(order::add);
        request.add("services_order", order);
        JsonObject pending = new JsonObject();
        for (String step : v.steps) {
            if (!v.proofs.containsKey(step)) {
                pending.add(step + "_view", stepView(v, step));
            }
        }
        JsonObject translations = data.getAsJsonObject("translations");
        JsonObject phrases = translations.has(language) ? translations.getAsJsonObject(language)
                : translations.getAsJsonObject("en");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : phrases.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("phrase_id", e.getKey());
            t.add("phrase", e.getValue());
            list.add(t);
        }
        return map("error", false, "data", map("request", request, "settings", new JsonArray(),
                "translations", list, "pending_steps", pending.size() == 0 ? new JsonArray() : pending,
                "allowed_countries", data.get("countries"), "languages", data.get("languages")));
    }

    /** One step as the SDK expects it, from the request's own settings for that step. */
    private JsonObject stepView(Verification v, String step) {
        JsonObject asked = v.request.get(step).isJsonObject() ? v.request.getAsJsonObject(step) : new JsonObject();
        JsonObject view = new JsonObject();
        JsonArray types = asked.has("supported_types") ? asked.getAsJsonArray("supported_types") : new JsonArray();
        if (types.size() == 0 && (step.startsWith("document") || step.equals("address"))) {
            types.add(step.equals("address") ? "utility_bill" : "passport");
            if (!step.equals("address")) {
                types.add("id_card");
                types.add("driving_license");
            }
        }
        view.add("supported_types", types);
        view.addProperty("allow_online", flag(asked, "allow_online", flag(v.request, "allow_online", "1")));
        view.addProperty("allow_offline", flag(asked, "allow_offline", flag(v.request, "allow_offline", "1")));
        view.addProperty("verification_mode", asked.has("verification_mode")
                ? asked.get("verification_mode").getAsString() : "image_only");
        view.addProperty("backside_proof_required", flag(asked, "backside_proof_required", "0"));
        view.addProperty("show_ocr_form", "0");
        if (step.equals("consent")) {
            view.addProperty("data_to_show", asked.has("text") ? asked.get("text").getAsString() : "I consent");
            view.addProperty("with_face", flag(asked, "with_face", "1"));
        }
        JsonArray proofs = new JsonArray();
        proofs.add("proof");
        view.add("required_proofs", proofs);
        return view;
    }

    private Object consent(String id, String status) {
        Verification v = find(id);
        v.consent = status;
        boolean accepted = "1".equals(status);
        return map("error", false, "message", accepted ? "consent accepted" : "consent declined");
    }

    /** Keeps one step's proofs; decides the verification when the last step is in. */
    private Object service(JsonObject params) {
        Verification v = find(need(str(params, "request_id")));
        if (v.event != null) {
            throw new ApiError(409, "request.invalid", "the verification is already " + v.event);
        }
        String step = null;
        for (String s : STEPS) {
            if (params.has(s) && params.get(s).isJsonObject()) {
                step = s;
            }
        }
        if (step == null || !v.steps.contains(step)) {
            throw new ApiError(400, "request.invalid", "no proofs for a step of this verification");
        }
        v.proofs.put(step, params.getAsJsonObject(step));
        if (v.proofs.keySet().containsAll(v.steps)) {
            decide(v);
        }
        return map("error", false, "message", "service received", "service", step);
    }

    /** Accepted when every proof reads as an image or PDF and required back sides are there. */
    private void decide(Verification v) {
        for (String step : v.steps) {
            JsonObject proof = v.proofs.get(step);
            if (!readable(str(proof, "proof"))) {
                v.declinedReasons.add(step + ": the proof could not be read");
            }
            JsonObject asked = v.request.get(step).isJsonObject() ? v.request.getAsJsonObject(step) : new JsonObject();
            String type = str(proof, "selected_type");
            boolean backRequired = "1".equals(flag(asked, "backside_proof_required", "0")) && !"passport".equals(type);
            if (backRequired && !readable(str(proof, "additional_proof"))) {
                v.declinedReasons.add(step + ": the back side is missing");
            }
        }
        v.reason = v.declinedReasons.isEmpty() ? null : String.join("; ", v.declinedReasons);
        v.event = v.declinedReasons.isEmpty() ? "verification.accepted" : "verification.declined";
        sockets.pushStatus(v);
    }

    /** A data URL (or bare base64) holding a JPEG, PNG or PDF. */
    static boolean readable(String dataUrl) {
        if (dataUrl == null || dataUrl.isEmpty()) {
            return false;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(dataUrl.substring(dataUrl.indexOf(',') + 1));
            if (bytes.length < 8) {
                return false;
            }
            // Only the first bytes are tested for a JPEG, PNG or PDF signature, so any decodable
            // file with such a header passes. The real Shufti Pro service instead judges the
            // document or face shown in the proof.
            boolean jpeg = (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            boolean png = (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            boolean pdf = bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D' && bytes[3] == 'F';
            return jpeg || png || pdf;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The decision, or null data while the verification is still open. */
    JsonObject status(String idOrReference) {
        Verification v = byId.containsKey(idOrReference) ? byId.get(idOrReference) : byReference.get(idOrReference);
        if (v == null) {
            throw new ApiError(404, "request.invalid", "unknown verification");
        }
        JsonObject out = new JsonObject();
        out.addProperty("error", false);
        if (v.event == null) {
            out.add("data", JsonNull.INSTANCE);
            return out;
        }
        JsonObject d = new JsonObject();
        d.addProperty("reference", v.reference);
        d.addProperty("status", v.event);
        d.addProperty("reason", v.reason);
        d.addProperty("has_retry", false);
        d.add("retry_services", new JsonArray());
        JsonArray reasons = new JsonArray();
        v.declinedReasons.forEach(reasons::add);
        d.add("declined_reasons", reasons);
        out.add("data", d);
        return out;
    }

    private Object cancel(String id) {
        Verification v = find(id);
        if (v.event == null) {
            v.event = "verification.cancelled";
            sockets.pushStatus(v);
        }
        return map("error", false, "event", v.event);
    }

    // ------------------------------------------------------------------ helpers

    private Verification find(String id) {
        Verification v = byId.get(id);
        if (v == null) {
            throw new ApiError(404, "request.invalid", "unknown verification " + id);
        }
        return v;
    }

    private static String need(String value) {
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "request.invalid", "request_id is required");
        }
        return value;
    }

    private static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o == null ? null : o.get(n);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                return e.getAsString();
            }
        }
        return null;
    }

    /** A "1"/"0" flag given as text, number or boolean. */
    private static String flag(JsonObject o, String name, String fallback) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return fallback;
        }
        String s = e.getAsString();
        return "true".equals(s) || "1".equals(s) ? "1" : "0";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> error(String event, String message) {
        return map("error", true, "event", event, "message", message);
    }

    private static String randomId() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static JsonObject loadData() throws IOException {
        String named = System.getProperty("stubserver.shuftiproData");
        Path path = Path.of(named != null ? named : "stubs/server/data/shuftipro.json");
        if (named != null || Files.exists(path)) {
            try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        }
        InputStream res = ShuftiproGateway.class.getResourceAsStream("/shuftipro.json");
        if (res == null) {
            throw new IOException("shuftipro.json not found (set -Dstubserver.shuftiproData)");
        }
        try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
