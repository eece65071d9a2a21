/*
 * Requests an authorization value from user/tc/auth. The nested Bean holds the reply's
 * Authorization field.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class TcTokenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/tc/auth";
    }

    public static final class Bean {

        /**
         * The JSON key starts with a capital A, so without this annotation Gson would not fill the
         * lower-case field.
         */
        @SerializedName("Authorization")
        private String authorization;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }
    }
}
