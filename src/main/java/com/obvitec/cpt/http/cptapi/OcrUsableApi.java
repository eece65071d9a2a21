/*
 * Asks user/my/ocr/usable whether OCR can be used for a given currency and OCR type, and models
 * the reply. The reply Bean carries a usable flag, a sample image URL and a list of Field entries.
 * Each entry describes one field by name, display text, description and character type.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class OcrUsableApi implements IRequestApi {
    private String currency;

    // ocr 类型
    private Integer ocrType;

    public OcrUsableApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * The only OCR type value named in this class; it is meant for setOcrType.
     */
    public static final int OCR_TYPE_BANK_CARD = 5;

    public OcrUsableApi setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/ocr/usable";
    }

    /** 和后端返回匹配的 Bean */
    public final static class Bean {

        /**
         * A primitive, so a missing usable key leaves it false rather than null, unlike the
         * Boolean in the recognize reply.
         */
        @SerializedName("usable")
        private boolean usable;

        @SerializedName("sampleImageUrl")
        private String sampleImageUrl;

        @SerializedName("fields")
        private List<Field> fields;


        public List<Field> getFields() {
            return fields;
        }



        public String getSampleImageUrl() {
            return sampleImageUrl;
        }


        public boolean isUsable() {
            return usable;
        }


        public final static class Field {
            @SerializedName("name")
            private String name;

            @SerializedName("display")
            private String display;

            @SerializedName("description")
            private String description;

            @SerializedName("charType")
            private String charType;

            public String getName() {
                return name;
            }

            public String getDisplay() {
                return display;
            }

            public String getDescription() {
                return description;
            }

            public String getCharType() {
                return charType;
            }
        }
    }
}
