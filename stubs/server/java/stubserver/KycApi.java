/*
 * Backend stand-in: the user's KYC. The country's form configuration, the draft the
 * app saves per step (user custom data, any key), the agreement templates and their signing, the
 * submission (checked against the configuration; it puts the user in review, approved
 * -Dstubserver.kyc.reviewMillis ms later, default 3000), and the face / video verification: the
 * audit request and the access token for the SDK the user is routed to (faceAuthType 3: the SNS
 * SDK through SnsApi, 1: the Shuftipro SDK through ShuftiproGateway; default
 * -Dstubserver.kyc.faceAuthType, 3). The video review status that user/current reports is read
 * from that SDK stand-in's state. A submission names a user who has no name yet.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/** KYC configuration, draft, agreements, submission and face verification endpoints. */
public final class KycApi {

    /** One user's KYC: drafts, signing, submission and face verification routing. */
    public static final class Record {
        final Map<String, JsonElement> customData = new HashMap<>();
        String signId;
        JsonObject form;
        long submittedAt;
        /** 3 SNS SDK, 1 Shuftipro SDK. */
        public int faceAuthType = Integer.getInteger("stubserver.kyc.faceAuthType", 3);
        /** Whether a video verification follows the form (the third level). */
        public boolean videoReview = true;
        String applicantUserId;
        String reference;
    }

    /** Agreement templates: type 2 the client agreement, type 10 the risk disclosure. */
    private static final Object[][] TEMPLATES = {{2, 501L, "Client Agreement"}, {10, 502L, "Risk Disclosure"}};

    private static final Map<State.User, Record> RECORDS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<State, StubServer> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long REVIEW_MILLIS = Long.getLong("stubserver.kyc.reviewMillis", 3000L);

    private KycApi() {
    }

    /** The user's KYC record (tests set faceAuthType and videoReview through it). */
    public static Record record(State.User u) {
        return RECORDS.computeIfAbsent(u, k -> new Record());
    }

    /** Puts the KYC fields into the user info of user/current; the review settles on the way. */
    static Map<String, Object> describe(State.User u, State state, Map<String, Object> info) {
        Record r = record(u);
        StubServer server = SERVERS.get(state);
        synchronized (r) {
            if (u.kycStatus == 1 && r.submittedAt > 0 && System.currentTimeMillis() - r.submittedAt >= REVIEW_MILLIS) {
                u.kycStatus = 2;
            }
        }
        int video = videoStatus(r, server);
        info.put("kycStatus", u.kycStatus);
        info.put("kycLevel", u.kycStatus != 2 ? "Lv01" : r.videoReview && video == 2 ? "Lv03" : "Lv02");
        info.put("isVideoReview", r.videoReview);
        info.put("videoReviewStatus", video);
        info.put("faceAuthType", r.faceAuthType);
        for (JsonObject o : StartApi.countries(state, false)) {
            if (o.get("countryCode").getAsString().equals(u.country)) {
                info.put("nation", o.get("numberCode").getAsString());
            }
        }
        if (r.form != null) {
            info.put("countryResidence", str(r.form, "countryResidence"));
            info.put("firstName", str(r.form, "firstName"));
            info.put("lastName", str(r.form, "lastName"));
            info.put("kyc", Router.map("auditStatus", u.kycStatus, "firstName", str(r.form, "firstName"),
                    "lastName", str(r.form, "lastName"), "userCertificateType", str(r.form, "userCertificateType"),
                    "userCertificateNo", str(r.form, "userCertificateNo")));
        }
        return info;
    }

    /** 0 not started, 1 in review, 2 passed, 3 rejected: from the SDK stand-in's own state. */
    private static int videoStatus(Record r, StubServer server) {
        if (server == null) {
            return 0;
        }
        if (r.faceAuthType == 3 && r.applicantUserId != null && server.sns() != null) {
            SnsApi.Applicant a = server.sns().applicantOf(r.applicantUserId);
            server.sns().settleReview(a);
            switch (a.reviewStatus) {
                case "pending":
                    return 1;
                case "completed":
                    return "GREEN".equals(a.reviewAnswer) ? 2 : 3;
                default:
                    return 0;
            }
        }
        if (r.faceAuthType == 1 && r.reference != null && server.shuftipro() != null) {
            ShuftiproGateway.Verification v = server.shuftipro().byReference(r.reference);
            if (v == null || v.event == null || "verification.cancelled".equals(v.event)) {
                return 0;
            }
            return "verification.accepted".equals(v.event) ? 2 : 3;
        }
        return 0;
    }

    static void register(Router r, State state, StubServer server) {
        SERVERS.put(state, server);
        r.auth("user/my/kyc/country/config", c -> config(c.str("countryId")));
        r.auth("user/v2/users/custom/data/{key}", c -> {
            Record rec = record(c.user);
            synchronized (rec) {
                if ("GET".equals(c.exchange.getRequestMethod())) {
                    return rec.customData.get(c.vars.get("key"));
                }
                JsonObject body = c.params.deepCopy();
                rec.customData.put(c.vars.get("key"), body);
                return null;
            }
        });
        r.auth("user/v2/my/kyc/agreement/preview", c -> {
            List<Object> list = new ArrayList<>();
            for (Object[] t : TEMPLATES) {
                list.add(template(c, t));
            }
            return list;
        });
        r.auth("user/v2/my/kyc/agreement/sign", c -> {
            String sign = c.need("signContent");
            byte[] png;
            try {
                png = Base64.getMimeDecoder().decode(sign.substring(sign.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Router.ApiError(400, "The signature is not readable");
            }
            if (png.length == 0) {
                throw new Router.ApiError(400, "The signature is empty");
            }
            if (!c.params.has("templates") || !c.params.get("templates").isJsonArray()
                    || c.params.getAsJsonArray("templates").size() != TEMPLATES.length) {
                throw new Router.ApiError(699, "The agreements changed, please sign again");
            }
            Record rec = record(c.user);
            rec.signId = UUID.randomUUID().toString().replace("-", "");
            List<Object> signed = new ArrayList<>();
            for (Object[] t : TEMPLATES) {
                Map<String, Object> m = template(c, t);
                m.put("agreementUrl", m.get("fileUrl"));
                m.put("signedTime", State.now());
                signed.add(m);
            }
            return Router.map("signId", rec.signId, "agreements", signed, "timeZone", "UTC",
                    "expiresAt", System.currentTimeMillis() + 30 * 60 * 1000L);
        });
        r.auth("user/v2/my/kyc", c -> submit(c));
        r.auth("user/my/kyc/app/face/audit", c -> {
            Record rec = record(c.user);
            if (c.user.kycStatus != 2 || !rec.videoReview) {
                throw new Router.ApiError(400, "Video verification is not due");
            }
            if (rec.faceAuthType == 3) {
                return "sns:" + c.user.id;
            }
            rec.reference = "cpt-" + c.user.id + "-" + System.currentTimeMillis();
            JsonObject request = new JsonObject();
            request.addProperty("reference", rec.reference);
            request.addProperty("country", c.user.country);
            request.addProperty("language", "EN");
            request.addProperty("email", c.user.email);
            request.addProperty("verification_mode", "image_only");
            request.addProperty("allow_online", "1");
            request.addProperty("allow_offline", "0");
            JsonObject document = new JsonObject();
            document.add("supported_types", JsonParser.parseString("[\"passport\"]"));
            request.add("document", document);
            request.add("face", new JsonObject());
            return request.toString();
        });
        r.auth("user/my/kyc/app/shuftipro/token", c -> {
            Record rec = record(c.user);
            if (c.user.kycStatus != 2 || !rec.videoReview) {
                throw new Router.ApiError(518, "Video verification is not due");
            }
            if (rec.faceAuthType == 3) {
                rec.applicantUserId = c.user.email != null ? c.user.email : String.valueOf(c.user.id);
                return server.sns().issueToken(rec.applicantUserId);
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            return token.toString();
        });
    }

    private static Map<String, Object> template(Router.Call c, Object[] t) {
        String base = "http://127.0.0.1:" + c.exchange.getLocalAddress().getPort() + "/fapi/";
        return Router.map("agreementType", t[0], "agreementInfoId", t[1], "name", t[2], "lang", "en",
                "templateFileKey", "kyc/agreement-" + t[1] + ".pdf", "templateModifyTime", "2026-12-01 00:00:00",
                "fileUrl", base + "passport/public/agreement/address?type=" + t[0]);
    }

    /** The form configuration of a country: China asks for province, city and district. */
    static Map<String, Object> config(String country) {
        boolean china = "156".equals(country) || "CN".equalsIgnoreCase(country);
        Map<String, Object> basic = Router.map("firstName", true, "lastName", true, "middleName", false,
                "fullName", false, "title", false, "sex", false, "birthday", false, "cell", false,
                "sureUSA", false, "surePolitics", false, "countryResidence", true, "province", china,
                "city", true, "area", china, "address", true, "houseName", false, "streetName", false,
                "apartmentNumber", false, "zipcode", true);
        Map<String, Object> idCard = Router.map("enabled", true, "userCertificateNo", true, "userIdImgZ", true,
                "userIdImgF", true, "userIdImgHand", false);
        Map<String, Object> passport = Router.map("enabled", true, "userCertificateNo", true, "userIdImgZ", true,
                "userIdImgF", false, "userIdImgHand", false);
        Map<String, Object> off = Router.map("enabled", false);
        Map<String, Object> identity = Router.map("combination", false, "shuftipro", false, "idCard", idCard,
                "passport", passport, "driverLicense", off, "voterCard", off,
                "addressProof", Router.map("enabled", false, "required", false));
        return Router.map("userType", 1, "enabled", true, "basic", basic, "identity", identity,
                "agreement", Router.map("enabled", true, "openAccount", 1, "allowDeposit", 1, "allowWithdraw", 1));
    }

    /** Checks the form against the country's configuration and puts the user in review. */
    private static Object submit(Router.Call c) {
        Record rec = record(c.user);
        if (c.user.kycStatus == 1 || c.user.kycStatus == 2) {
            throw new Router.ApiError(400, "The KYC form was already submitted");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> basic = (Map<String, Object>) config(c.str("numberCode")).get("basic");
        for (Map.Entry<String, Object> e : basic.entrySet()) {
            if (Boolean.TRUE.equals(e.getValue()) && c.str(e.getKey()) == null) {
                throw new Router.ApiError(400, e.getKey() + " is required");
            }
        }
        int type = c.integer("userCertificateType", 0);
        if (type != 1 && type != 2) {
            throw new Router.ApiError(400, "This certificate type is not accepted");
        }
        c.need("userCertificateNo");
        c.need("userIdImgZ");
        if (type == 1) {
            c.need("userIdImgF");
        }
        if (rec.signId == null || !rec.signId.equals(c.str("signId"))) {
            throw new Router.ApiError(703, "The agreements must be signed again");
        }
        synchronized (rec) {
            rec.form = c.params.deepCopy();
            rec.submittedAt = System.currentTimeMillis();
            rec.signId = null;
            c.user.kycStatus = 1;
            if (c.user.userName == null) {
                c.user.userName = c.str("firstName") + " " + c.str("lastName");
            }
        }
        return rec.submittedAt;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
