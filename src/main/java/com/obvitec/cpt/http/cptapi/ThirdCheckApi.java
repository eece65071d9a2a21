/*
 * Checks a third-party identity by its id and platform number. The nested Bean holds the reply's
 * email and otherUserType.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ThirdCheckApi implements IRequestApi {

    /**
     * thirdPlatform is 0 unless set, unlike the default of 2 in ThirdLoginApi.
     */
    private String thirdId;
    private int thirdPlatform;

    public ThirdCheckApi setThirdId(String thirdId) {
        this.thirdId = thirdId;
        return this;
    }

    public ThirdCheckApi setThirdPlatform(int thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/public/third/check";
    }

    public static class Bean {
        /**
         * With no SerializedName, Gson matches the JSON keys email and otherUserType to these
         * fields by name, so renaming a field changes the key it reads.
         */
        private String email;
        private int otherUserType;

        public String getEmail() {
            return email;
        }

        public int getOtherUserType() {
            return otherUserType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setOtherUserType(int otherUserType) {
            this.otherUserType = otherUserType;
        }
    }
}
