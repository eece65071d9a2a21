/*
 * Describes an OCR recognition request to user/my/ocr/recognize and the Gson models its reply is
 * parsed into. Callers set the currency, image URL and OCR type through chained setters before
 * sending. getClient gives this request its own OkHttpClient with longer timeouts. The reply Bean
 * holds a usable flag, the recognized fields as name-to-text pairs and a Quality report. Quality
 * in turn nests named checks, per-field checks and a list of problems.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OcrRecognizeApi implements IRequestApi, IRequestClient {

    private String currency;

    private String imageUrl;

    /**
     * ocr type
     */
    private Integer ocrType;

    public OcrRecognizeApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public OcrRecognizeApi setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public OcrRecognizeApi setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
        return this;
    }

    /**
     * Derives a client from the shared EasyConfig one through newBuilder, so that client's other
     * settings carry over while the connect, read and write timeouts are each raised to 60
     * seconds. A new client is built on every call.
     */
    @Override
    public OkHttpClient getClient() {
        return EasyConfig.getInstance()
                .getClient()
                .newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public String getApi() {
        return "user/my/ocr/recognize";
    }

    public final static class Bean {

        @SerializedName("usable")
        private Boolean usable;

        @SerializedName("fields")
        private Map<String, String> fields;

        @SerializedName("quality")
        private Quality quality;

        public Boolean getUsable() {
            return usable;
        }

        /**
         * Null-safe counterpart of getUsable: a missing or null usable key gives false here, while
         * getUsable returns the raw Boolean, which can be null.
         */
        public boolean isUsable() {
            return Boolean.TRUE.equals(usable);
        }

        public Map<String, String> getFields() {
            return fields;
        }

        public Quality getQuality() {
            return quality;
        }
    }

    public static final class Quality {

        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String reason;

        /**
         * Keyed by check name as the server sends it; each Check's attributes are optional, so any
         * of them may be null.
         */
        @SerializedName("checks")
        private Map<String, Check> checks;

        /**
         * Read under the JSON key field_checks; isFieldOk looks fields up in this map.
         */
        @SerializedName("field_checks")
        private Map<String, FieldCheck> fieldChecks;

        @SerializedName("problems")
        private List<Problem> problems;

        public String getStatus() { return status; }
        public String getReason() { return reason; }
        public Map<String, Check> getChecks() { return checks; }
        public Map<String, FieldCheck> getFieldChecks() { return fieldChecks; }
        public List<Problem> getProblems() { return problems; }

        // 便捷方法：看某个字段是否 OK
        public boolean isFieldOk(String field) {
            // A null map, an absent key or a null status all lead to false. The status comparison
            // ignores case, so "ok" and "OK" both pass.
            FieldCheck fc = (fieldChecks == null) ? null : fieldChecks.get(field);
            return fc != null && "OK".equalsIgnoreCase(fc.getStatus());
        }
    }

    public static final class Check {
        @SerializedName("detected")
        private String detected;

        @SerializedName("level")
        private String level;

        @SerializedName("corners_visible")
        private Integer cornersVisible; // 可能为 null

        @SerializedName("value")
        private String value;

        public String getDetected() { return detected; }
        public String getLevel() { return level; }
        public Integer getCornersVisible() { return cornersVisible; }
        public String getValue() { return value; }
    }

    public static final class FieldCheck {
        @SerializedName("status")
        private String status;

        public String getStatus() { return status; }
    }

    public static final class Problem {
        @SerializedName("message")
        private String message;

        public String getMessage() { return message; }
    }

}
