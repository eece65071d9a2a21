/*
 * Identity verification backend stand-in for the bundled SNS SDK (com.ixrevan.sns), answering its
 * REST calls under /resources/ on the stand-in's HTTP port. The SDK's base URL is a setting: the
 * res string sns_config_base_url, overridden by the system property sns.baseUrl; both default to
 * http://127.0.0.1:8765/.
 *
 * Every call carries the applicant's access token in the X-Access-Token header. Tokens issued by
 * issueToken (or G /resources/stub/token?userId=) expire after -Dstubserver.sns.tokenTtlSec
 * seconds (default 1800); any other token is accepted and names its own applicant, except tokens
 * starting with "expired", which are refused. A refused or expired token answers 401, which makes
 * the SDK ask the host app for a new token.
 *
 * The applicant's level lists its document-set steps (-Dstubserver.sns.steps, default
 * IDENTITY,SELFIE,QUESTIONNAIRE; also PHONE_VERIFICATION, EMAIL_VERIFICATION, PROOF_OF_RESIDENCE,
 * APPLICANT_DATA, E_KYC, E_SIGN). The navigation (G sdk/state, P sdk/next, P sdk/back) goes
 * welcome, then each step, then the status screen; a step is left only once something was
 * submitted for it (an upload, the questionnaire, a confirmed code, ...). Reaching the status
 * screen (or P applicants/{id}/status/pending) starts the review, decided
 * -Dstubserver.sns.reviewMillis (default 5000) ms later: RED with rejectType FINAL when the
 * applicant's user id or token contains "reject", RED with RETRY when it contains "retry", GREEN
 * otherwise; after a RETRY the next SDK start begins again with nothing submitted. Confirmation
 * codes (phone, email, e-KYC, e-sign) are -Dstubserver.sns.code (default 123456); the last one
 * sent to an address is also at G /resources/stub/codes?to=.
 * Strings: stubs/server/data/sns_i18n.json (or -Dstubserver.snsI18n, or sns_i18n.json on the
 * class path).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The SNS SDK's backend: applicants, their steps, documents and review. */
public final class SnsApi implements HttpHandler {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BASE = "/resources/";

    /** A failure answered with an HTTP status and the SDK's error body. */
    static final class SnsError extends RuntimeException {
        final int status;

        SnsError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One uploaded image or video. */
    public static final class Resource {
        public final int id;
        public final String idDocSetType;
        public final String idDocType;
        public final String idDocSubType;
        public final String country;
        public final String contentType;
        public final byte[] content;

        Resource(int id, String idDocSetType, String idDocType, String idDocSubType, String country,
                String contentType, byte[] content) {
            this.id = id;
            this.idDocSetType = idDocSetType;
            this.idDocType = idDocType;
            this.idDocSubType = idDocSubType;
            this.country = country;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** A confirmation code sent to a phone, an email or for an e-KYC / e-sign step. */
    public static final class Confirmation {
        public final String id;
        public final String idDocSetType;
        public final String target;
        public final String code;
        public boolean verified;

        Confirmation(String id, String idDocSetType, String target, String code) {
            this.id = id;
            this.idDocSetType = idDocSetType;
            this.target = target;
            this.code = code;
        }
    }

    /** One applicant: the level's steps, where the navigation is, what was submitted, the review. */
    public static final class Applicant {
        public final String id;
        public final String userId;
        public final List<String> steps;
        public int position;
        public int version = 1;
        public String email;
        public String phone;
        public String country;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<Integer>> submitted = new LinkedHashMap<>();
        public final Map<String, JsonElement> answers = new LinkedHashMap<>();
        public String reviewStatus = "init";
        public String reviewAnswer;
        public String rejectType;
        public long pendingSince;

        Applicant(String id, String userId, List<String> steps) {
            this.id = id;
            this.userId = userId;
            this.steps = steps;
        }

        /** welcome, the level's steps, then the status screen. */
        int stepCount() {
            return steps.size() + 2;
        }

        boolean atStatus() {
            return position >= stepCount() - 1;
        }

        /** The document set of the current position, or null on welcome and status. */
        String currentSet() {
            return position >= 1 && position <= steps.size() ? steps.get(position - 1) : null;
        }
    }

    private static final class Token {
        final String value;
        final String userId;
        final long expiresAt;

        Token(String value, String userId, long expiresAt) {
            this.value = value;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Applicant> byUser = new ConcurrentHashMap<>();
    private final Map<String, Applicant> byId = new ConcurrentHashMap<>();
    private final Map<Integer, Resource> resources = new ConcurrentHashMap<>();
    private final Map<String, Confirmation> confirmations = new ConcurrentHashMap<>();
    private final Map<String, Confirmation> lastCodeByTarget = new ConcurrentHashMap<>();
    private final AtomicInteger nextResourceId = new AtomicInteger(1001);
    private final Map<String, Map<String, String>> strings;
    private final List<String> levelSteps;
    private final long reviewMillis;
    private final long tokenTtlMillis;
    private final String code;

    public SnsApi() {
        this.strings = loadStrings();
        String steps = System.getProperty("stubserver.sns.steps", "IDENTITY,SELFIE,QUESTIONNAIRE");
        List<String> list = new ArrayList<>();
        for (String s : steps.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim().toUpperCase(Locale.ROOT));
            }
        }
        this.levelSteps = Collections.unmodifiableList(list);
        this.reviewMillis = Long.getLong("stubserver.sns.reviewMillis", 5000L);
        this.tokenTtlMillis = Long.getLong("stubserver.sns.tokenTtlSec", 1800L) * 1000L;
        this.code = System.getProperty("stubserver.sns.code", "123456");
    }

    /** Registers the SDK's routes on the stand-in's HTTP server. */
    public static SnsApi register(com.sun.net.httpserver.HttpServer http) {
        SnsApi api = new SnsApi();
        http.createContext(BASE, api);
        return api;
    }

    // MARK: - Tokens and applicants

    /** A new access token for the host app's user (what the app's token endpoint hands out). */
    public String issueToken(String userId) {
        byte[] bytes = new byte[18];
        RANDOM.nextBytes(bytes);
        String value = "_act-stub-" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(value, new Token(value, userId, System.currentTimeMillis() + tokenTtlMillis));
        applicantOf(userId);
        return value;
    }

    /** The applicant of the host app's user, created with the level's steps on first use. */
    public Applicant applicantOf(String userId) {
        return byUser.computeIfAbsent(userId, u -> {
            byte[] bytes = new byte[12];
            RANDOM.nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) {
                id.append(String.format("%02x", b));
            }
            Applicant a = new Applicant(id.toString(), u, new ArrayList<>(levelSteps));
            byId.put(a.id, a);
            return a;
        });
    }

    private Applicant authenticate(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("X-Access-Token");
        if (token == null || token.isEmpty()) {
            throw new SnsError(401, "Missing access token");
        }
        Token known = tokens.get(token);
        if (known != null) {
            if (System.currentTimeMillis() > known.expiresAt) {
                throw new SnsError(401, "Access token expired");
            }
            return applicantOf(known.userId);
        }
        if (token.startsWith("expired")) {
            throw new SnsError(401, "Access token expired");
        }
        return applicantOf(token);
    }

    // MARK: - HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String path = rawPath.startsWith(BASE) ? rawPath.substring(BASE.length()) : rawPath.substring(1);
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
        }
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        int status = 200;
        Object reply;
        try {
            reply = route(ex, method, parts, query, body);
            if (reply instanceof Resource) {
                Resource r = (Resource) reply;
                ex.getResponseHeaders().set("Content-Type", r.contentType);
                ex.sendResponseHeaders(200, r.content.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(r.content);
                }
                return;
            }
        } catch (SnsError e) {
            status = e.status;
            reply = Router.map("code", e.status, "errorCode", e.status, "description", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Router.map("code", 500, "description", "Server error: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String method, String[] p, Map<String, String> q, byte[] body) {
        String path = String.join("/", p);
        // Host helpers, without a token.
        if (path.equals("stub/token")) {
            String userId = q.get("userId");
            if (userId == null) {
                throw new SnsError(400, "userId is required");
            }
            return Router.map("token", issueToken(userId), "userId", userId);
        }
        if (path.equals("stub/codes")) {
            Confirmation c = lastCodeByTarget.get(String.valueOf(q.get("to")));
            if (c == null) {
                throw new SnsError(404, "No code sent to " + q.get("to"));
            }
            return Router.map("to", c.target, "code", c.code, "idDocSetType", c.idDocSetType);
        }
        Applicant a = authenticate(ex);
        synchronized (a) {
            settleReview(a);
            return routeApplicant(ex, method, p, path, q, body, a);
        }
    }

    private Object routeApplicant(HttpExchange ex, String method, String[] p, String path, Map<String, String> q,
            byte[] body, Applicant a) {
        switch (method + " " + path) {
            case "POST sdkIntegrations/msdkInit":
            case "POST sdkIntegrations/msdkReinit":
                resubmitIfRetry(a);
                // levelName and flowName are fixed here for every applicant, whatever the token
                // was issued for. A real access token is created for a named level, and that level
                // comes back to the SDK.
                return Router.map("applicantId", a.id, "levelName", "basic-kyc-level", "flowName", "msdk-basic-kyc",
                        "sessionId", "sess-" + a.id + "-" + System.currentTimeMillis(),
                        "locale", q.getOrDefault("lang", "en"), "crashReporting", false, "environment", "stub");
            case "POST featureFlags/msdk":
            case "GET sdkIntegrations/-/clientIntegrationSettings":
                return new LinkedHashMap<>();
            case "GET msdk/i18n":
                return translations(q.get("lang"));
            case "GET sdkIntegrations/agreements":
                return new ArrayList<>();
            case "GET sdk/state/restriction":
                return new LinkedHashMap<>();
            case "GET sdk/state":
                return navigation(a);
            case "POST sdk/next":
                return moveNext(a, json(body));
            case "POST sdk/back":
                return moveBack(a, json(body));
            case "GET sdk/applicant/withIdDocsStatus":
                return Router.map("applicant", applicantJson(a), "review", reviewJson(a), "idDocs", idDocsJson(a));
            case "GET sdk/applicantAction/withIdDocsStatus":
                return Router.map("idDocs", idDocsJson(a), "review", reviewJson(a));
            case "POST sdk/applicant/resources":
            case "POST sdk/applicantAction/resources":
                return upload(ex, a, q, body);
            case "GET sdk/applicant/applicantData":
            case "GET sdk/applicantAction/applicantData":
                return Router.map("id", a.id, "phone", a.phone, "email", a.email, "fields", a.fields);
            case "PUT sdk/applicant/applicantData":
            case "PUT sdk/applicantAction/applicantData":
                return updateData(a, json(body));
            case "POST sdk/questionnaires":
            case "POST sdk/applicantAction/questionnaires":
                return submitQuestionnaire(a, json(body));
            case "POST sdk/applicant/nfc":
                return submit(a, str(json(body), "idDocSetType", "IDENTITY"), null);
            case "POST sdk/applicantAction/status/pending":
                return startReview(a);
            case "POST sdk/applicant/agreement":
                return Router.map("agreement", Router.map("acceptedAt", java.time.Instant.now().toString(),
                        "source", "msdk"));
            case "POST sdk/info/gpsLocation":
                return Router.map("country", a.country != null ? a.country : "DEU", "town", "Berlin");
            case "POST applicants/info/location/skip":
            case "PATCH applicants":
            case "PATCH applicantActions":
            case "POST tracking/trackEventsComp":
            case "POST sdk/applicantActions/paymentSource/info":
            case "POST sdk/applicants/paymentSource/info":
            case "PUT sdk/applicant/proofOfResidence/gps/address":
            case "POST liveness3d/segments":
                return ok();
            case "GET sdk/videoIdent/availableLanguages":
                return Router.map("languages", Arrays.asList("en", "de"));
            case "POST sdk/videoIdent/apply":
                return Router.map("roomId", "room-" + a.id, "token", "video-" + a.id);
            case "POST sdk/videoIdent/confirm":
                return submit(a, "VIDEO_IDENT", null);
            default:
                break;
        }
        // Patterned paths.
        if (p.length >= 2 && p[0].equals("serviceLogger") && method.equals("POST")) {
            return ok();
        }
        if (p.length == 4 && p[0].equals("sdk") && p[2].equals("resources")
                && (p[1].equals("applicant") || p[1].equals("applicantAction"))) {
            return resource(method, a, p[3]);
        }
        if (p.length == 3 && p[0].equals("questionnaires") && p[1].startsWith("-;id=") && p[2].equals("one")) {
            return questionnaire(p[1].substring("-;id=".length()));
        }
        if (p.length == 3 && p[0].equals("sdk") && p[1].equals("poaStepSettings")) {
            return Router.map("id", p[2], "docTypes", Arrays.asList("UTILITY_BILL", "BANK_STATEMENT"), "captureMode", "photo");
        }
        if (p.length >= 3 && (p[0].equals("applicants") || p[0].equals("applicantActions"))) {
            if (p[0].equals("applicants") && !p[1].equals(a.id)) {
                throw new SnsError(403, "Not this session's applicant");
            }
            return applicantPath(method, a, Arrays.copyOfRange(p, 2, p.length), q, json(body));
        }
        if (p.length >= 4 && p[0].equals("snsId")) {
            return sumsubId(path);
        }
        System.err.println("stubserver: no SNS stand-in for " + method + " /resources/" + path);
        throw new SnsError(404, "No stand-in for " + method + " /resources/" + path);
    }

    /** applicants/{id}/... and applicantActions/{actionId}/... */
    private Object applicantPath(String method, Applicant a, String[] rest, Map<String, String> q, JsonObject body) {
        String sub = String.join("/", rest);
        if (method.equals("POST") && sub.equals("status/pending")) {
            return startReview(a);
        }
        if (method.equals("POST") && sub.equals("identifierConfirmation/-/request")) {
            String email = str(body, "email", null);
            String phone = str(body, "phone", null);
            if (email == null && phone == null) {
                throw new SnsError(400, "email or phone is required");
            }
            String set = email != null ? "EMAIL_VERIFICATION" : "PHONE_VERIFICATION";
            Confirmation c = sendCode(set, email != null ? email : phone);
            return Router.map("id", c.id, "verified", false, "codeLength", code.length());
        }
        if (method.equals("POST") && rest.length == 3 && rest[0].equals("identifierConfirmation") && rest[2].equals("verify")) {
            Confirmation c = confirmations.get(rest[1]);
            if (c == null) {
                throw new SnsError(404, "No confirmation " + rest[1]);
            }
            boolean ok = c.code.equals(q.get("code"));
            if (ok) {
                c.verified = true;
                if (c.idDocSetType.equals("EMAIL_VERIFICATION")) {
                    a.email = c.target;
                } else {
                    a.phone = c.target;
                }
                submit(a, c.idDocSetType, null);
            }
            return Router.map("id", c.id, "verified", ok, "codeLength", code.length());
        }
        if (rest.length >= 2 && rest[0].equals("ekyc")) {
            return ekyc(method, a, rest, q);
        }
        if (rest.length >= 2 && rest[0].equals("esign")) {
            return esign(method, a, rest[1], body);
        }
        throw new SnsError(404, "No stand-in for " + method + " applicants/.../" + sub);
    }

    // MARK: - Navigation

    private Map<String, Object> navigation(Applicant a) {
        if (a.atStatus() && a.reviewStatus.equals("init")) {
            startReview(a);
        }
        Map<String, Object> step = new LinkedHashMap<>();
        String set = a.currentSet();
        if (a.position == 0) {
            step.put("stepType", "welcome");
        } else if (set != null) {
            step.put("stepType", "idDocSet");
            step.put("idDocSetType", set);
            Map<String, Object> idDocSet = new LinkedHashMap<>();
            if (set.startsWith("QUESTIONNAIRE")) {
                idDocSet.put("questionnaireDefId", "basic-questionnaire");
            }
            if (set.startsWith("SELFIE")) {
                idDocSet.put("videoRequired", "disabled");
            }
            if (set.startsWith("PROOF_OF_RESIDENCE")) {
                idDocSet.put("captureMode", "photo");
            }
            step.put("idDocSet", idDocSet);
        } else {
            step.put("stepType", a.reviewStatus.equals("completed") ? "verificationCompleted" : "verificationInProgress");
        }
        return Router.map(
                "navigation", Router.map("canGoBack", a.position > 0 && !a.atStatus(), "canGoForward",
                        set == null || a.submitted.containsKey(set), "canSkip", false),
                "params", new LinkedHashMap<>(),
                "step", step,
                "version", String.valueOf(a.version),
                "applicantReview", Router.map("levelName", "basic-kyc-level"));
    }

    /** Moves on when the request names the current version and the current step is done. */
    private Map<String, Object> moveNext(Applicant a, JsonObject request) {
        String version = str(request, "version", null);
        if (version != null && !version.equals(String.valueOf(a.version))) {
            // A stale version means the SDK already moved; it gets the current state.
            return navigation(a);
        }
        String set = a.currentSet();
        if (set != null && !a.submitted.containsKey(set)) {
            System.err.println("stubserver: SNS step " + set + " has nothing submitted; staying");
            return navigation(a);
        }
        if (!a.atStatus()) {
            a.position++;
            a.version++;
        }
        return navigation(a);
    }

    private Map<String, Object> moveBack(Applicant a, JsonObject request) {
        String version = str(request, "version", null);
        if ((version == null || version.equals(String.valueOf(a.version))) && a.position > 0 && !a.atStatus()) {
            a.position--;
            a.version++;
        }
        return navigation(a);
    }

    // MARK: - Review

    private Map<String, Object> startReview(Applicant a) {
        if (a.reviewStatus.equals("init") || (a.reviewStatus.equals("completed") && "RETRY".equals(a.rejectType))) {
            a.reviewStatus = "pending";
            a.reviewAnswer = null;
            a.rejectType = null;
            a.pendingSince = System.currentTimeMillis();
        }
        return ok();
    }

    /**
     * A RETRY rejection lets the applicant submit again: a new session starts over from welcome
     * with nothing submitted.
     */
    private void resubmitIfRetry(Applicant a) {
        if (a.reviewStatus.equals("completed") && "RETRY".equals(a.rejectType)) {
            a.reviewStatus = "init";
            a.reviewAnswer = null;
            a.rejectType = null;
            a.submitted.clear();
            a.position = 0;
            a.version++;
        }
    }

    /** Decides a pending review once its time has passed. */
    void settleReview(Applicant a) {
        if (!a.reviewStatus.equals("pending") || System.currentTimeMillis() - a.pendingSince < reviewMillis) {
            return;
        }
        String who = a.userId.toLowerCase(Locale.ROOT);
        a.reviewStatus = "completed";
        if (who.contains("reject")) {
            a.reviewAnswer = "RED";
            a.rejectType = "FINAL";
        } else if (who.contains("retry")) {
            a.reviewAnswer = "RED";
            a.rejectType = "RETRY";
        } else {
            a.reviewAnswer = "GREEN";
            a.rejectType = null;
        }
    }

    // MARK: - Documents and answers

    private Map<String, Object> submit(Applicant a, String idDocSetType, Integer resourceId) {
        List<Integer> ids = a.submitted.computeIfAbsent(idDocSetType, k -> new ArrayList<>());
        if (resourceId != null) {
            ids.add(resourceId);
        }
        return ok();
    }

    private Object upload(HttpExchange ex, Applicant a, Map<String, String> q, byte[] body) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Part> parts = Multipart.parse(contentType, body);
        Part content = parts.get("content");
        if (content == null || content.data.length == 0) {
            throw new SnsError(400, "The content part is missing");
        }
        Part metaPart = parts.get("metadata");
        JsonObject meta = metaPart != null ? json(metaPart.data) : new JsonObject();
        String set = str(meta, "idDocSetType", q.getOrDefault("idDocSetType", "IDENTITY"));
        String docType = str(meta, "idDocType", set.startsWith("SELFIE") ? "SELFIE" : "PASSPORT");
        String subType = str(meta, "idDocSubType", null);
        String country = str(meta, "country", a.country);
        if (country != null) {
            a.country = country;
        }
        Resource r = new Resource(nextResourceId.getAndIncrement(), set, docType, subType, country,
                content.contentType != null ? content.contentType : "application/octet-stream", content.data);
        resources.put(r.id, r);
        submit(a, set, r.id);
        Map<String, Object> reply = Router.map("id", r.id, "idDocType", docType, "idDocSubType", subType,
                "country", country);
        if (!looksLikeMedia(content.data)) {
            reply.put("warnings", Collections.singletonList("The file is not a readable image"));
        }
        return reply;
    }

    private Object resource(String method, Applicant a, String idText) {
        int id;
        try {
            id = Integer.parseInt(idText);
        } catch (NumberFormatException e) {
            throw new SnsError(400, "Invalid resource id " + idText);
        }
        Resource r = resources.get(id);
        if (r == null) {
            throw new SnsError(404, "No resource " + id);
        }
        if (method.equals("DELETE")) {
            resources.remove(id);
            List<Integer> ids = a.submitted.get(r.idDocSetType);
            if (ids != null) {
                ids.remove(Integer.valueOf(id));
                if (ids.isEmpty()) {
                    a.submitted.remove(r.idDocSetType);
                }
            }
            return ok();
        }
        return r;
    }

    private Object updateData(Applicant a, JsonObject body) {
        String phone = str(body, "phone", null);
        String email = str(body, "email", null);
        if (phone != null) {
            a.phone = phone;
        }
        if (email != null) {
            a.email = email;
        }
        JsonElement fields = body.get("fields");
        if (fields != null && fields.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
                a.fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String set = a.currentSet();
        if (set != null && set.startsWith("APPLICANT_DATA")) {
            submit(a, set, null);
        }
        return ok();
    }

    private Object submitQuestionnaire(Applicant a, JsonObject form) {
        String id = str(form, "id", "basic-questionnaire");
        a.answers.put(id, form);
        String set = a.currentSet();
        submit(a, set != null && set.startsWith("QUESTIONNAIRE") ? set : "QUESTIONNAIRE", null);
        return ok();
    }

    private static Map<String, Object> questionnaire(String id) {
        List<Object> items = new ArrayList<>();
        items.add(Router.map("name", "occupation", "title", "What is your occupation?", "type", "text", "required", true));
        items.add(Router.map("name", "sourceOfFunds", "title", "Source of funds", "type", "select", "required", true,
                "options", Arrays.asList(
                        Router.map("value", "salary", "label", "Salary"),
                        Router.map("value", "savings", "label", "Savings"),
                        Router.map("value", "business", "label", "Business income"),
                        Router.map("value", "other", "label", "Other"))));
        items.add(Router.map("name", "pep", "title", "I am a politically exposed person", "type", "bool", "required", false));
        return Router.map("id", id, "title", "About you",
                "sections", Collections.singletonList(Router.map("id", "general", "title", "General", "items", items)));
    }

    // MARK: - Codes, e-KYC, e-sign

    private Confirmation sendCode(String idDocSetType, String target) {
        Confirmation c = new Confirmation("cnf-" + Integer.toHexString(RANDOM.nextInt()), idDocSetType, target, code);
        confirmations.put(c.id, c);
        lastCodeByTarget.put(target, c);
        System.out.println("stubserver: SNS code " + c.code + " sent to " + target + " (" + idDocSetType + ")");
        return c;
    }

    private Object ekyc(String method, Applicant a, String[] rest, Map<String, String> q) {
        String set = q.getOrDefault("idDocSetType", a.currentSet() != null ? a.currentSet() : "E_KYC");
        switch (rest[1]) {
            case "submit": {
                Confirmation c = sendCode(set, a.phone != null ? a.phone : a.id);
                return Router.map("id", c.id, "codeInfo", Router.map("codeLength", code.length(), "destination", c.target));
            }
            case "confirm": {
                Confirmation c = rest.length > 2 ? confirmations.get(rest[2]) : null;
                if (c == null) {
                    throw new SnsError(404, "No e-KYC confirmation");
                }
                c.verified = true;
                submit(a, c.idDocSetType, null);
                return Router.map("id", c.id, "status", Router.map("reviewStatus", "completed", "reviewAnswer", "GREEN"));
            }
            case "status":
                return Router.map("id", a.id, "status", Router.map("reviewStatus",
                        a.submitted.containsKey(set) ? "completed" : "init"));
            case "skip":
                submit(a, set, null);
                return ok();
            default:
                throw new SnsError(404, "No e-KYC action " + rest[1]);
        }
    }

    private Object esign(String method, Applicant a, String action, JsonObject body) {
        String set = a.currentSet() != null && a.currentSet().startsWith("E_SIGN") ? a.currentSet() : "E_SIGN";
        List<Object> docs = Collections.singletonList(Router.map("id", 1, "name", "Terms of service",
                "signed", a.submitted.containsKey(set)));
        switch (action) {
            case "init":
            case "provideData":
                return Router.map("id", "esign-" + a.id, "status", "init", "items", docs);
            case "request": {
                Confirmation c = sendCode(set, a.phone != null ? a.phone : a.id);
                return Router.map("id", "esign-" + a.id, "status", "awaitingConfirmation", "items", docs,
                        "confirmation", Router.map("identifier", c.target, "codeLength", code.length()));
            }
            case "confirm": {
                String given = str(body, "code", null);
                if (given != null && !given.equals(code)) {
                    throw new SnsError(400, "Wrong code");
                }
                submit(a, set, null);
                return Router.map("id", "esign-" + a.id, "status", "signed", "items",
                        Collections.singletonList(Router.map("id", 1, "name", "Terms of service", "signed", true)));
            }
            default:
                throw new SnsError(404, "No e-sign action " + action);
        }
    }

    private static Object sumsubId(String path) {
        // The reusable identity (Sumsub ID) is not offered by this backend.
        throw new SnsError(404, "Reusable identity is not available: " + path);
    }

    // MARK: - JSON pieces

    private Map<String, Object> applicantJson(Applicant a) {
        List<Object> required = new ArrayList<>();
        for (String set : a.steps) {
            required.add(Router.map("type", set, "isRequired", true, "docTypes", docTypesOf(set)));
        }
        return Router.map("id", a.id, "email", a.email, "phone", a.phone, "country", a.country,
                "requiredIdDocs", required);
    }

    private static List<String> docTypesOf(String set) {
        if (set.startsWith("IDENTITY")) {
            return Arrays.asList("PASSPORT", "ID_CARD", "DRIVERS");
        }
        if (set.startsWith("SELFIE")) {
            return Collections.singletonList("SELFIE");
        }
        if (set.startsWith("PROOF_OF_RESIDENCE")) {
            return Arrays.asList("UTILITY_BILL", "BANK_STATEMENT");
        }
        return Collections.emptyList();
    }

    private static Map<String, Object> reviewJson(Applicant a) {
        return Router.map("reviewStatus", a.reviewStatus, "reviewAnswer", a.reviewAnswer, "rejectType", a.rejectType);
    }

    private Map<String, Object> idDocsJson(Applicant a) {
        Map<String, Object> docs = new LinkedHashMap<>();
        for (Map.Entry<String, List<Integer>> e : a.submitted.entrySet()) {
            String answer = a.reviewStatus.equals("completed") ? a.reviewAnswer : null;
            docs.put(e.getKey(), Router.map("submitted", true, "reviewAnswer", answer, "imageIds", e.getValue()));
        }
        return docs;
    }

    private Map<String, String> translations(String lang) {
        Map<String, String> chosen = lang != null ? strings.get(lang.toLowerCase(Locale.ROOT)) : null;
        if (chosen == null && lang != null && lang.length() > 2) {
            chosen = strings.get(lang.substring(0, 2).toLowerCase(Locale.ROOT));
        }
        return chosen != null ? chosen : strings.getOrDefault("en", Collections.emptyMap());
    }

    private static Map<String, Object> ok() {
        return Router.map("ok", 1);
    }

    private static boolean looksLikeMedia(byte[] data) {
        if (data.length < 4) {
            return false;
        }
        boolean jpeg = (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        boolean png = (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        boolean mp4 = data.length > 8 && data[4] == 'f' && data[5] == 't' && data[6] == 'y' && data[7] == 'p';
        boolean pdf = data[0] == '%' && data[1] == 'P' && data[2] == 'D' && data[3] == 'F';
        return jpeg || png || mp4 || pdf;
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? fallback : s;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    private static Map<String, Map<String, String>> loadStrings() {
        try {
            String named = System.getProperty("stubserver.snsI18n");
            Path path = Path.of(named != null ? named : "stubs/server/data/sns_i18n.json");
            JsonObject root;
            if (named != null || Files.exists(path)) {
                try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    root = JsonParser.parseReader(in).getAsJsonObject();
                }
            } else {
                InputStream res = SnsApi.class.getResourceAsStream("/sns_i18n.json");
                if (res == null) {
                    return Collections.emptyMap();
                }
                try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
                    root = JsonParser.parseReader(in).getAsJsonObject();
                }
            }
            Map<String, Map<String, String>> all = new HashMap<>();
            for (Map.Entry<String, JsonElement> lang : root.entrySet()) {
                Map<String, String> m = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : lang.getValue().getAsJsonObject().entrySet()) {
                    m.put(e.getKey(), e.getValue().getAsString());
                }
                all.put(lang.getKey(), m);
            }
            return all;
        } catch (IOException e) {
            System.err.println("stubserver: SNS strings not loaded: " + e);
            return Collections.emptyMap();
        }
    }

    // MARK: - Multipart

    /** One part of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A small multipart/form-data reader (the SDK's uploads: content + metadata). */
    static final class Multipart {
        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new LinkedHashMap<>();
            if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                return parts;
            }
            String boundary = null;
            for (String attr : contentType.split(";")) {
                String t = attr.trim();
                if (t.startsWith("boundary=")) {
                    boundary = t.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null) {
                return parts;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                String name = null;
                String fileName = null;
                String type = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        fileName = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                if (name != null) {
                    parts.put(name, new Part(name, fileName, type, data));
                }
                pos = next;
            }
            return parts;
        }

        private static String attribute(String header, String key) {
            for (String piece : header.split(";")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
