/*
 * Request for user/user/verification/check that sends a Google Authenticator code and a
 * verification code, each set through a chained setter and null if skipped. It carries no user id
 * and no switch values.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyUserVerifyConfigCheckCodeApi implements IRequestApi{
        /**
         * 谷歌验证码
         */
        private String gaVerifyCode;

        /**
         * 验证码
         */
        private String verifyCode;

        public ModifyUserVerifyConfigCheckCodeApi setGaVerifyCode( String gaVerifyCode) {
                    this.gaVerifyCode = gaVerifyCode;
                return this;
                }

        public ModifyUserVerifyConfigCheckCodeApi setVerifyCode( String verifyCode) {
                    this.verifyCode = verifyCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/user/verification/check";
            }
}
