/*
 * Sends one image value, userIdImgZ, to the KYC analyze-info path, and Bean models the parsed
 * document data in the reply. Bean has getters but no setters or constructor, so Gson
 * deserialization is how its fields get values. SerializedName maps snake_case JSON keys to
 * camelCase fields, for example valid_until to validUntil.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class KycAnalyzeInfoApi implements IRequestApi {

    private String userIdImgZ;

    public KycAnalyzeInfoApi setUserIdImgZ(String userIdImgZ) {
        this.userIdImgZ = userIdImgZ;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/kyc/analyze-info";
    }

    public static final class Bean {

        @SerializedName("document_type")
        private String documentType;
        @SerializedName("id_number")
        private String idNumber;
        @SerializedName("valid_from")
        private String validFrom;
        @SerializedName("valid_until")
        private String validUntil;
        @SerializedName("issuing_authority")
        private String issuingAuthority;
        /**
         * These fields have no SerializedName, so Gson matches their JSON keys by field name, such
         * as name and address.
         */
        private String name;
        private String address;
        @SerializedName("birth_date")
        private String birthDate;
        private String gender;
        private String nationality;
        @SerializedName("other_fields")
        private JsonObject otherFields;

        public String getDocumentType() {
            return documentType;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getValidFrom() {
            return validFrom;
        }

        public String getValidUntil() {
            return validUntil;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getGender() {
            return gender;
        }

        public String getNationality() {
            return nationality;
        }

        public JsonObject getOtherFields() {
            return otherFields;
        }
    }
}
