/*
 * Sends up to three codes to user/v4/my/modify-password/verify-code/check: a phone code, a Google
 * Authenticator code and an image code, each set by a chained setter. An unset code stays null,
 * which the field notes allow for the phone code when the authenticator is used.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyPwdVerifyCodeCheckApi implements IRequestApi{
        /**
         * 手机验证码，使用了Google验证器可不填
         */
         private String cellVerifyCode;

        /**
         * 谷歌验证码
         */
        private String gaVerifyCode;

        /**
         * 图片验证码
         */
        private String verifyCode;


        public ModifyPwdVerifyCodeCheckApi setCellVerifyCode( String cellVerifyCode) {
                    this.cellVerifyCode = cellVerifyCode;
                return this;
                }

        public ModifyPwdVerifyCodeCheckApi setGaVerifyCode( String gaVerifyCode) {
                    this.gaVerifyCode = gaVerifyCode;
                return this;
                }

        public ModifyPwdVerifyCodeCheckApi setVerifyCode( String verifyCode) {
                    this.verifyCode = verifyCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/v4/my/modify-password/verify-code/check";
            }
}
